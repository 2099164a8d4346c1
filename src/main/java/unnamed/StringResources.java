/*
 * Assigns a fixed int to each named entry, and callers use the name rather than the number; no
 * text is held here. The members are compile-time constants, so each number is copied into the
 * classes that read it, and a changed value reaches them only after they are recompiled. The names
 * fall into families that share a prefix, such as time_ago_, common_human_time_, email_,
 * setting_row_ and rate_prompt_.
 */
package unnamed;

/**
 * Values span 2131427328 to 2131427418 with no gaps, and each is used once. Several are declared
 * out of numeric order, so a constant's place in this list says nothing reliable about its value.
 */
public final class StringResources {
   /**
    * abc_action_mode_done, listed third, holds the lowest value, 2131427328; the two above it are
    * 2131427329 and 2131427330.
    */
   public static final int abc_action_bar_home_description =
      2131427329;
   public static final int abc_action_bar_up_description =
      2131427330;
   public static final int abc_action_mode_done =
      2131427328;
   public static final int abc_action_menu_overflow_description =
      2131427331;
   public static final int abc_searchview_description_search =
      2131427332;
   public static final int abc_searchview_description_query =
      2131427333;
   public static final int abc_searchview_description_clear =
      2131427334;
   public static final int abc_searchview_description_submit =
      2131427335;
   public static final int abc_searchview_description_voice =
      2131427336;
   public static final int abc_activitychooserview_choose_application =
      2131427337;
   public static final int abc_activity_chooser_view_see_all =
      2131427338;
   public static final int abc_shareactionprovider_share_with_application =
      2131427339;
   public static final int abc_shareactionprovider_share_with =
      2131427340;
   public static final int broadcast_action_update =
      2131427341;
   /**
    * time_ago_prefix and time_ago_suffix come first. The unit entries from time_ago_seconds to
    * time_ago_years then rise by one per line, from 2131427345 to 2131427355.
    */
   public static final int app_name = 2131427342;
   public static final int time_ago_prefix = 2131427343;
   public static final int time_ago_suffix = 2131427344;
   public static final int time_ago_seconds =
      2131427345;
   public static final int time_ago_minute =
      2131427346;
   public static final int time_ago_minutes =
      2131427347;
   public static final int time_ago_hour = 2131427348;
   public static final int time_ago_hours = 2131427349;
   public static final int time_ago_day = 2131427350;
   public static final int time_ago_days = 2131427351;
   public static final int time_ago_month = 2131427352;
   public static final int time_ago_months = 2131427353;
   public static final int time_ago_year = 2131427354;
   public static final int time_ago_years = 2131427355;
   public static final int pull_to_refresh_pull_label =
      2131427356;
   public static final int pull_to_refresh_release_label =
      2131427357;
   public static final int pull_to_refresh_refreshing_label =
      2131427358;
   /**
    * This family has singular and plural forms from second through day, but short forms only for
    * seconds, minutes and hours, so there is no short entry for days.
    */
   public static final int common_human_time_second =
      2131427359;
   public static final int common_human_time_seconds =
      2131427360;
   public static final int common_human_time_minute =
      2131427361;
   public static final int common_human_time_minutes =
      2131427362;
   public static final int common_human_time_hour =
      2131427363;
   public static final int common_human_time_hours =
      2131427364;
   public static final int common_human_time_day =
      2131427365;
   public static final int common_human_time_days =
      2131427366;
   public static final int common_human_time_short_seconds =
      2131427367;
   public static final int common_human_time_short_minutes =
      2131427368;
   public static final int common_human_time_short_hours =
      2131427369;
   public static final int feed_tag = 2131427370;
   public static final int feed_name = 2131427371;
   public static final int play_store_path =
      2131427372;
   public static final int rate_prompt_text =
      2131427373;
   public static final int external_save_directory_name =
      2131427374;
   /**
    * In each email_ triple the base name comes first, then _message is declared before _title,
    * though _title holds the lower number. For example, email_feedback_suggestion is 2131427375,
    * its title 2131427376 and its message 2131427377.
    */
   public static final int email_feedback_suggestion =
      2131427375;
   public static final int email_feedback_suggestion_message =
      2131427377;
   public static final int email_feedback_suggestion_title =
      2131427376;
   public static final int email_feedback_report_bug =
      2131427378;
   public static final int email_feedback_report_bug_message =
      2131427380;
   public static final int email_feedback_report_bug_title =
      2131427379;
   public static final int email_content_suggestion =
      2131427381;
   public static final int email_content_suggestion_message =
      2131427383;
   public static final int email_content_suggestion_title =
      2131427382;
   public static final int notification_fun_reminder_title =
      2131427384;
   public static final int notification_fun_reminder_content =
      2131427385;
   /**
    * facebook_url and twitter_url take 2131427387 and 2131427388. The value 2131427386, which
    * falls between them and notification_fun_reminder_content, is held by setting_row_fun_reminder
    * at the bottom of the class.
    */
   public static final int facebook_url = 2131427387;
   public static final int twitter_url = 2131427388;
   /**
    * action_settings, action_refresh and action_shuffle share their names with constants in
    * IdResources that have different values; for example, action_refresh is 2131427390 here and
    * 2131034232 there, so qualify the name with its class.
    */
   public static final int action_settings =
      2131427389;
   public static final int action_refresh =
      2131427390;
   public static final int action_more = 2131427391;
   public static final int action_shuffle =
      2131427392;
   public static final int share_title = 2131427393;
   /**
    * From page_title_feed through rate_prompt_no, each value is one above the last, 2131427394 to
    * 2131427418, which is also the highest number in the class.
    */
   public static final int page_title_feed =
      2131427394;
   public static final int page_title_liked =
      2131427395;
   public static final int error_image_not_downloaded =
      2131427396;
   public static final int error_save_image_fail =
      2131427397;
   public static final int success_save_image =
      2131427398;
   public static final int action_bar_suggestions =
      2131427399;
   public static final int action_bar_report_bug =
      2131427400;
   public static final int list_view_empty =
      2131427401;
   public static final int liked_list_view_empty =
      2131427402;
   public static final int notification_photo_saved =
      2131427403;
   public static final int notification_click_to_view_photo =
      2131427404;
   public static final int setting_header_contact =
      2131427405;
   public static final int setting_header_pref =
      2131427406;
   public static final int setting_row_default_theme =
      2131427407;
   public static final int setting_row_dark_theme =
      2131427408;
   public static final int setting_row_fb_page =
      2131427409;
   public static final int setting_row_twitter =
      2131427410;
   public static final int setting_row_suggest_content =
      2131427411;
   public static final int setting_row_feedback =
      2131427412;
   public static final int setting_row_volume_button_control =
      2131427413;
   public static final int setting_row_volume_button_control_music_on =
      2131427414;
   /**
    * rate_prompt_yes, rate_prompt_later and rate_prompt_no sit at the end of the sequence, apart
    * from rate_prompt_text at 2131427373.
    */
   public static final int rate_on_play_store =
      2131427415;
   public static final int rate_prompt_yes =
      2131427416;
   public static final int rate_prompt_later =
      2131427417;
   public static final int rate_prompt_no =
      2131427418;
   public static final int setting_row_fun_reminder =
      2131427386;
}
