package com.evmevo.android.wrapper.configinterface;

import android.app.Application;
import android.content.Context;

import unnamed.AppConstants;
import unnamed.StringResources;
import unnamed.AppConfig;

public class WrapperApplication extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
		configure(this);
	}

	/**
	 * Builds the config from string resources and publishes it. AppConstants.packageName is copied
	 * from the same instance afterwards, so both agree.
	 */
	public void configure(Context context) {
		AppConfig appConfig = new AppConfig(context);
		appConfig.displayName = context.getString(StringResources.feed_tag);
		appConfig.label = context.getString(StringResources.feed_name);
		appConfig.buildFlavor = context.getString(StringResources.play_store_path);
		AppConfig.setInstance(appConfig);

		AppConstants.packageName = appConfig.packageName;
	}
}
