/*
 * Shared constants: string keys that name individual app options, such as theme, volume-button and
 * rating-prompt settings, and four int codes for the rating prompt's status.
 */
package com.evmevo.android.wrapper.db;

public class AppOptionKeys{
	public static final String SETTING_THEME = "theme";
	public static final String SETTING_FUN_REMINDER = "fun_remidner";
	public static final String SETTING_VOLUME_BUTTON = "volume_button";
	public static final String SETTING_VOLUME_BUTTON_MUSIC = "volume_button_music";

	public static final String UPDATE_BANNER_JSON= "udpate_banner_json";

	public static final String RATE_PROMPT_STATUS = "rate_prompt_status";
	public static final String RATE_PROMPT_LAST_SHOWN = "rate_prompt_last_shown";
	public static final String LAUNCH_COUNT = "launch_count";
	public static final String LAST_LAUNCH = "last_launch";
	public static final String INSTALLATION_TIME = "installaction_time";
	public static final String LAST_VERSION = "last_version";
	public static final String INSTALLATION_ID  = "installation_id";
	public static final String NEXT_PROMPT_TIME  = "next_prompt_time";

	/**
	 * Four distinct codes, 0 through 3; comparisons against them depend on these exact numbers.
	 */
	public static final int RATE_NEW = 0;
	public static final int RATE_DONE = 1;
	public static final int RATE_NO = 2;
	public static final int RATE_LATER = 3;
}
