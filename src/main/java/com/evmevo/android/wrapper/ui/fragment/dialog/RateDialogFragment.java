package com.evmevo.android.wrapper.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

import com.evmevo.android.wrapper.db.AppOptionKeys;

import unnamed.Logger;
import unnamed.NavigationHelper;
import unnamed.PostRepository;
import unnamed.RateDialogAdapter;
import unnamed.StringResources;

/**
 * Rate prompt with three choices. List positions 0, 1 and 2 must match the adapter's labels and
 * the branches of onClick.
 */
public class RateDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
  
  public LayoutInflater layoutInflater;
  
  public RateDialogFragment() {
  }
  
  public static RateDialogFragment newInstance() {
    return new RateDialogFragment();
  }


  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Logger.logDialogBreadcrumb("onCreateDialog", this.toString());

    PostRepository repository = PostRepository.getInstance();
    // The status is set to RATE_LATER and the next prompt is scheduled as soon as the dialog is
    // built. "Later", back or a tap outside all leave it so, with a new prompt already pending.
    repository.setRatePromptStatus(AppOptionKeys.RATE_LATER);
    
    PostRepository.getInstance().scheduleNextPrompt();
    
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // RateDialogAdapter inflates its rows from this field, so it must be set before the list is
    // shown.
    layoutInflater = getActivity().getLayoutInflater();
    builder.setTitle(StringResources.rate_prompt_text);
    builder.setAdapter(new RateDialogAdapter(this), this);
    
    Dialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int item) {
    // Positions outside 0 to 2 are ignored.
    if(item == 0) { // rate now
      NavigationHelper.openPlayStore(getActivity());
      PostRepository repository = PostRepository.getInstance();
      repository.setRatePromptStatus(AppOptionKeys.RATE_DONE);
      
    } else if(item == 1) { // later
      // do nothing
    } else if(item == 2) { // never
      PostRepository repository = PostRepository.getInstance();
      repository.setRatePromptStatus(AppOptionKeys.RATE_NO);
    }
  }
}
