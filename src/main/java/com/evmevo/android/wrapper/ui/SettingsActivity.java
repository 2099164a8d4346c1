/*
 * Hosts the settings screen: it sets the settings layout, turns on the action bar's up button and
 * places a SettingsFragment through switchContent under the tag "setting".
 */
package com.evmevo.android.wrapper.ui;

import android.os.Bundle;

import com.evmevo.android.wrapper.ui.fragment.SettingsFragment;

import unnamed.LayoutIds;

public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_setting);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        switchContent(SettingsFragment.newInstance(), false, "setting");
    }
}
