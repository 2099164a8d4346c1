/*
 * Dispatches clicks on the four settings rows by view id to the fragment's static hooks, which
 * open one of two social links or start one of two feedback emails. Clicks from any other view are
 * ignored.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.wrapper.ui.fragment.SettingsFragment;

public class SettingsClickListener implements View.OnClickListener {

  final SettingsFragment fragment;
  
  public SettingsClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v) {
    final int id = v.getId();
    if(id == IdResources.settingGoFacebook) {
      SettingsFragment.onFacebookClick(fragment);
      
    } else if(id == IdResources.settingGoTwitter) {
      SettingsFragment.onTwitterClick(fragment);
      
    } else if(id == IdResources.settingFeedback) {
      SettingsFragment.onFeedbackClick(fragment);
      
    } else if(id == IdResources.settingSuggestContent) {
      SettingsFragment.onSuggestClick(fragment);
      
    }
  }
}
