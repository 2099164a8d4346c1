/*
 * Gives subclasses a PostFetcher and a bus scope that become available once onCreate has run.
 * onCreate reads the scope from the "scope" argument and builds the fetcher. onStart registers the
 * fetcher and the fragment on the global and scope buses, and onStop releases them. Subclasses
 * that call getFetcher() or getScope() in their own onCreate must call super.onCreate() first.
 */
package com.evmevo.android.wrapper.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.wrapper.ui.BaseActivity;

import unnamed.Logger;
import unnamed.BusRegistry;
import unnamed.EventBus;
import unnamed.PostFetcher;

/**
 * Base for the app's fragments. It logs a breadcrumb for each lifecycle callback and holds a
 * PostFetcher and a bus scope.
 */
public class BaseFragment extends Fragment {

    /**
     * Created in onCreate() and non-null only from then on; onStart() and onStop() call it without
     * a null check.
     */
    private PostFetcher fetcher;
    /**
     * Null until onCreate() finds a "scope" argument or a caller uses setScope();
     * BusRegistry.getBus receives it as it is.
     */
    private String scope;

    public PostFetcher getFetcher() {
        return this.fetcher;
    }

    public String getScope() {
        return scope;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.logFragmentBreadcrumb("onCreateView", this.toString());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Casts the host activity, so a host that is not a BaseActivity throws ClassCastException
     * here.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity)getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logFragmentBreadcrumb("onCreate", this.toString());
        if(getArguments() != null)
            setScope(getArguments().getString("scope"));
        // Built from the application context so the fetcher does not keep the activity alive.
        Context context = getActivity().getApplicationContext();
        fetcher = new PostFetcher(context);
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logFragmentBreadcrumb("onStart", this.toString());
        fetcher.register();
        // Registers on both the global bus and the scope bus. onStop() unregisters it from the same
        // two buses in the same order.
        final EventBus globalBus = BusRegistry.getGlobalBus();
        globalBus.register(this);
        final EventBus bus = BusRegistry.getBus(getScope());
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.logFragmentBreadcrumb("onStop", this.toString());
        fetcher.unregister();
        BusRegistry.postToGlobal(this);
        BusRegistry.postToBus(getScope(), this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.logFragmentBreadcrumb("onActivityCreated", this.toString());
    }

    @Override
    public void onDestroyView() {
        Logger.logFragmentBreadcrumb("onDestroyView", this.toString());
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.logFragmentBreadcrumb("onResume", this.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.logFragmentBreadcrumb("onPause", this.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logFragmentBreadcrumb("onDestroy", this.toString());
    }
}
