package com.evmevo.android.wrapper.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Logger;

/**
 * Base dialog that records a breadcrumb, tagged with this instance's toString, at each lifecycle
 * callback.
 */
public class BaseDialogFragment extends DialogFragment {

  public BaseDialogFragment() {
  }

  /**
   * Logs before delegating, so the entry appears even if the superclass throws.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger.logDialogBreadcrumb("onCreateView", this.toString());
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    Logger.logDialogBreadcrumb("onCreate", this.toString());
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Logger.logDialogBreadcrumb("onCreateDialog", this.toString());
    return super.onCreateDialog(savedInstanceState);
  }

  /**
   * Logs only after super returns.
   */
  @Override
  public void c() {
    super.c();
    Logger.logDialogBreadcrumb("onStart", this.toString());
  }

  @Override
  public void d() {
    super.d();
    Logger.logDialogBreadcrumb("onStop", this.toString());
  }

  /**
   * Unlike most overrides here, this one logs before calling super.
   */
  @Override
  public void d(Bundle savedInstanceState) {
    Logger.logDialogBreadcrumb("onActivityCreated", this.toString());
    super.d(savedInstanceState);
  }

  @Override
  public void e() {
    super.e();
    Logger.logDialogBreadcrumb("onDestroyView", this.toString());
  }

  @Override
  public void p() {
    super.p();
    Logger.logDialogBreadcrumb("onResume", this.toString());
  }

  @Override
  public void q() {
    super.q();
    Logger.logDialogBreadcrumb("onPause", this.toString());
  }

  @Override
  public void r() {
    super.r();
    Logger.logDialogBreadcrumb("onDestroy", this.toString());
  }
}
