/*
 * Dialog fragment base that adds a logging breadcrumb to each lifecycle callback, tagged with the
 * step name and the fragment's toString, and leaves all behaviour to the superclass. Subclasses
 * that override these callbacks keep the breadcrumbs only if they call super.
 */
package com.evmevo.android.wrapper.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Logger;

public class BaseDialogFragment extends DialogFragment {

  public BaseDialogFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // View creation, dialog creation and onActivityCreated log before calling super, so their
    // breadcrumb is written even if the superclass call throws. The other callbacks log after
    // super returns.
    Logger.logDialogBreadcrumb("onCreateView", this.toString());
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.logDialogBreadcrumb("onCreate", this.toString());
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Logger.logDialogBreadcrumb("onCreateDialog", this.toString());
    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    Logger.logDialogBreadcrumb("onStart", this.toString());
  }

  @Override
  public void onStop() {
    super.onStop();
    Logger.logDialogBreadcrumb("onStop", this.toString());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    Logger.logDialogBreadcrumb("onActivityCreated", this.toString());
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Logger.logDialogBreadcrumb("onDestroyView", this.toString());
  }

  @Override
  public void onResume() {
    super.onResume();
    Logger.logDialogBreadcrumb("onResume", this.toString());
  }

  @Override
  public void onPause() {
    super.onPause();
    Logger.logDialogBreadcrumb("onPause", this.toString());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Logger.logDialogBreadcrumb("onDestroy", this.toString());
  }
}
