/*
 * Gives fixed int values to names that other code uses in place of raw numbers. Each member is a
 * public static final int set from a literal, so each is a compile-time constant. The compiler
 * copies the number into every class that reads it, so after a value changes here those classes
 * must be recompiled or they keep the old number. The class has no state and no methods, and
 * nothing in it depends on call order.
 */
package unnamed;

/**
 * Values here run from 2131034112 to 2131034233. That range does not meet the values in
 * StringResources or MenuResources, so a number from this class never equals one of theirs.
 */
public final class IdResources {
   /**
    * Declaration order does not follow value order: action_bar is 2131034154, while
    * action_bar_root, listed below it, is 2131034152. Code must look these up by name and not
    * assume they are sorted or consecutive.
    */
   public static final int action_bar = 2131034154;
   public static final int action_context_bar = 2131034155;
   public static final int action_bar_container = 2131034153;
   public static final int action_mode_close_button = 2131034162;
   public static final int action_bar_root = 2131034152;
   public static final int action_bar_overlay_layout = 2131034157;
   public static final int split_action_bar = 2131034156;
   public static final int top_action_bar = 2131034158;
   public static final int home = 2131034136;
   public static final int up = 2131034159;
   public static final int action_bar_title = 2131034160;
   public static final int action_bar_subtitle = 2131034161;
   /**
    * The names from here to expand_activities_button fill 2131034163 to 2131034168, but not in
    * listed order; for example, image is 2131034165 and expand_activities_button is 2131034164.
    */
   public static final int activity_chooser_view_content = 2131034163;
   public static final int default_activity_button = 2131034166;
   public static final int list_item = 2131034167;
   public static final int icon = 2131034168;
   public static final int image = 2131034165;
   public static final int expand_activities_button = 2131034164;
   public static final int action_menu_presenter = 2131034139;
   public static final int action_menu_divider = 2131034138;
   public static final int ptr_content = 2131034140;
   public static final int ptr_text_opaque_bg = 2131034141;
   public static final int ptr_text = 2131034142;
   public static final int ptr_progress = 2131034143;
   /**
    * never, ifRoom and always take 2131034126, 2131034127 and 2131034128 in that numeric order,
    * although always is listed before ifRoom. withText and collapseActionView follow at 2131034129
    * and 2131034130.
    */
   public static final int never = 2131034126;
   public static final int always = 2131034128;
   public static final int ifRoom = 2131034127;
   public static final int withText = 2131034129;
   public static final int collapseActionView = 2131034130;
   public static final int wheel = 2131034144;
   public static final int pie = 2131034145;
   public static final int indeterminate = 2131034146;
   public static final int topLeft = 2131034147;
   public static final int topRight = 2131034148;
   public static final int bottomLeft = 2131034149;
   public static final int bottomRight = 2131034150;
   public static final int center = 2131034151;
   /**
    * The smallest value in the class, 2131034112, belongs to none. From it the numbers rise by one
    * per line through disableHome at 2131034125, and dialog to end then continue at 2131034131 to
    * 2131034135.
    */
   public static final int none = 2131034112;
   public static final int triangle = 2131034113;
   public static final int underline = 2131034114;
   public static final int bottom = 2131034115;
   public static final int top = 2131034116;
   public static final int normal = 2131034117;
   public static final int listMode = 2131034118;
   public static final int tabMode = 2131034119;
   public static final int useLogo = 2131034120;
   public static final int showHome = 2131034121;
   public static final int homeAsUp = 2131034122;
   public static final int showTitle = 2131034123;
   public static final int showCustom = 2131034124;
   public static final int disableHome = 2131034125;
   public static final int dialog = 2131034131;
   public static final int dropdown = 2131034132;
   public static final int beginning = 2131034133;
   public static final int middle = 2131034134;
   public static final int end = 2131034135;
   public static final int action_bar_activity_content =
      2131034137;
   /**
    * From title onward the numbers mostly rise by one per line, but shortcut (2131034172) is
    * listed before checkbox (2131034171).
    */
   public static final int title = 2131034169;
   public static final int expanded_menu = 2131034170;
   public static final int shortcut = 2131034172;
   public static final int checkbox = 2131034171;
   public static final int radio = 2131034173;
   public static final int action_mode_bar_stub = 2131034174;
   public static final int action_mode_bar = 2131034175;
   public static final int title_container = 2131034176;
   public static final int left_icon = 2131034177;
   public static final int right_container = 2131034178;
   public static final int right_icon = 2131034179;
   public static final int progress_circular = 2131034180;
   public static final int progress_horizontal = 2131034181;
   public static final int edit_query = 2131034182;
   public static final int search_bar = 2131034183;
   public static final int search_badge = 2131034184;
   public static final int search_button = 2131034185;
   public static final int search_edit_frame = 2131034186;
   public static final int search_mag_icon = 2131034187;
   public static final int search_plate = 2131034188;
   public static final int search_src_text = 2131034189;
   public static final int search_close_btn = 2131034190;
   public static final int submit_area = 2131034191;
   public static final int search_go_btn = 2131034192;
   public static final int search_voice_btn = 2131034193;
   /**
    * From fragmentContainer to the end of the class, each constant is exactly one above the one
    * before it, 2131034194 through 2131034233, so these forty names map onto forty consecutive
    * numbers.
    */
   public static final int fragmentContainer = 2131034194;
   public static final int pagerIndicator = 2131034195;
   public static final int pager = 2131034196;
   public static final int layout = 2131034197;
   public static final int progress = 2131034198;
   public static final int debugLayer = 2131034199;
   public static final int common_action_item_icon =
      2131034200;
   public static final int common_action_item_text =
      2131034201;
   public static final int text = 2131034202;
   public static final int ptrLayout = 2131034203;
   public static final int listView = 2131034204;
   public static final int listViewEmptyView = 2131034205;
   public static final int postOverlayContainer = 2131034206;
   public static final int loading = 2131034207;
   public static final int settingGoFacebook = 2131034208;
   public static final int settingGoTwitter = 2131034209;
   public static final int settingSuggestContent =
      2131034210;
   public static final int settingFeedback = 2131034211;
   public static final int darkThemeControl = 2131034212;
   public static final int funReminder = 2131034213;
   public static final int volumeButtonControl = 2131034214;
   public static final int volumeButtonControlWhenMusic =
      2131034215;
   public static final int version = 2131034216;
   public static final int timeInfo = 2131034217;
   public static final int actionContainer = 2131034218;
   public static final int favBtn = 2131034219;
   public static final int shareBtn = 2131034220;
   public static final int downloadBtn = 2131034221;
   public static final int throbber = 2131034222;
   public static final int toolbar = 2131034223;
   public static final int refresh_button = 2131034224;
   public static final int indeterminate_progress_indicator =
      2131034225;
   public static final int determinate_progress_indicator =
      2131034226;
   public static final int updateBannerContainer =
      2131034227;
   public static final int updateBannerContent = 2131034228;
   public static final int updateBannerDismiss = 2131034229;
   public static final int updateBannerAction = 2131034230;
   /**
    * action_shuffle, action_refresh and action_settings reuse names found in StringResources with
    * different numbers; for example, action_settings is 2131034233 here and 2131427389 there. Code
    * that uses both classes must qualify the name with its class to get the intended value.
    */
   public static final int action_shuffle = 2131034231;
   public static final int action_refresh =
      2131034232;
   public static final int action_settings =
      2131034233;
}
