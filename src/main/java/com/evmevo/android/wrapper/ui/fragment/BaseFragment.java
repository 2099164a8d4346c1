package com.evmevo.android.wrapper.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.wrapper.ui.BaseActivity;

import unnamed.Analytics;
import unnamed.BusRegistry;
import unnamed.EventBus;
import unnamed.TaskSender;

/**
 * Base for the app's fragments. It logs a breadcrumb for each lifecycle callback and holds a
 * TaskSender and a bus scope.
 */
public class BaseFragment extends Fragment {

    private TaskSender tracker;
    private String scope;

    public TaskSender getTracker() {
        return this.tracker;
    }

    public String getScope() {
        return scope;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Analytics.logFragmentBreadcrumb("onCreateView", this.toString());
        return super.a(inflater, container, savedInstanceState);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity)h();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        Analytics.logFragmentBreadcrumb("onCreate", this.toString());
        // Scope comes from the "scope" argument. Without arguments it stays null, and getBus is
        // then called with null.
        if(g() != null)
            setScope(g().getString("scope"));
        // Built from the application context so the tracker does not keep the activity alive.
        Context context = h().getApplicationContext();
        tracker = new TaskSender(context);
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public void c() {
        super.c();
        Analytics.logFragmentBreadcrumb("onStart", this.toString());
        tracker.start();
        // Registers on both the global bus and the scope bus. d() hands this fragment to the same
        // two buses in the same order.
        final EventBus globalBus = BusRegistry.getGlobalBus();
        globalBus.register(this);
        final EventBus bus = BusRegistry.getBus(getScope());
        bus.register(this);
    }

    @Override
    public void d() {
        super.d();
        Analytics.logFragmentBreadcrumb("onStop", this.toString());
        tracker.stop();
        BusRegistry.postToGlobal(this);
        BusRegistry.postToBus(getScope(), this);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        Analytics.logFragmentBreadcrumb("onActivityCreated", this.toString());
    }

    @Override
    public void e() {
        // The breadcrumb is written before super here, so it is recorded even if super throws.
        Analytics.logFragmentBreadcrumb("onDestroyView", this.toString());
        super.e();
    }


    @Override
    public void p() {
        super.p();
        Analytics.logFragmentBreadcrumb("onResume", this.toString());
    }

    @Override
    public void q() {
        super.q();
        Analytics.logFragmentBreadcrumb("onPause", this.toString());
    }

    @Override
    public void r() {
        super.r();
        Analytics.logFragmentBreadcrumb("onDestroy", this.toString());
    }
}
