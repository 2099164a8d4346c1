/*
 * Holds a fixed table of named int constants and nothing else: 361 public static final fields,
 * with no methods and no per-instance state. Each field is set from an int literal, so Java treats
 * it as a constant variable and copies the value into every class that references it at compile
 * time. A changed value here reaches those classes only after they are recompiled. Names appear in
 * ASCII order, and the values rise strictly with them, so no two fields share a value and any of
 * them can serve as a switch case label.
 */
package unnamed;

/**
 * Declared final, so no subclass can add or hide constants. With no declared constructor, Java
 * supplies a public no-argument one, but an instance adds nothing because every field is static
 * and is read as DrawableResources.name.
 */
public final class DrawableResources {
  /**
   * This is the lowest value in the table. Values are not contiguous: this field and the next use
   * 2130837505 and 2130837506, while 2130837507 is skipped before ab_bottom_solid_puredark.
   * Stepping through the range by one will therefore hit integers that match no field. Of the 395
   * integers from 2130837505 to 2130837899, 34 are unused.
   */
  public static final int ab_background_textured_puredark = 2130837505;
  public static final int ab_background_textured_wrapperactionbar = 2130837506;
  /**
   * Each _puredark name here is followed by the same stem ending in _wrapperactionbar, exactly one
   * value higher, for example 2130837508 and 2130837509. Each of the first five such pairs is
   * followed by one skipped value: 507, 510, 513, 516 and 519 after the 2130837 prefix.
   */
  public static final int ab_bottom_solid_puredark = 2130837508;
  public static final int ab_bottom_solid_wrapperactionbar = 2130837509;
  public static final int ab_solid_puredark = 2130837511;
  public static final int ab_solid_wrapperactionbar = 2130837512;
  public static final int ab_stacked_solid_puredark = 2130837514;
  public static final int ab_stacked_solid_wrapperactionbar = 2130837515;
  public static final int ab_texture_tile_puredark = 2130837517;
  public static final int ab_texture_tile_wrapperactionbar = 2130837518;
  public static final int ab_transparent_puredark = 2130837520;
  public static final int ab_transparent_wrapperactionbar = 2130837521;
  /**
   * The abc_ fields take 87 consecutive values, 2130837522 through 2130837608, with no gaps. Dark
   * and light siblings sit side by side, dark first and one lower, matching the ASCII order of the
   * names. For example, abc_ab_solid_dark_holo is 2130837528 and abc_ab_solid_light_holo is
   * 2130837529.
   */
  public static final int abc_ab_bottom_solid_dark_holo = 2130837522;
  public static final int abc_ab_bottom_solid_light_holo = 2130837523;
  public static final int abc_ab_bottom_transparent_dark_holo = 2130837524;
  public static final int abc_ab_bottom_transparent_light_holo = 2130837525;
  public static final int abc_ab_share_pack_holo_dark = 2130837526;
  public static final int abc_ab_share_pack_holo_light = 2130837527;
  public static final int abc_ab_solid_dark_holo = 2130837528;
  public static final int abc_ab_solid_light_holo = 2130837529;
  public static final int abc_ab_stacked_solid_dark_holo = 2130837530;
  public static final int abc_ab_stacked_solid_light_holo = 2130837531;
  public static final int abc_ab_stacked_transparent_dark_holo = 2130837532;
  public static final int abc_ab_stacked_transparent_light_holo = 2130837533;
  public static final int abc_ab_transparent_dark_holo = 2130837534;
  public static final int abc_ab_transparent_light_holo = 2130837535;
  public static final int abc_cab_background_bottom_holo_dark = 2130837536;
  public static final int abc_cab_background_bottom_holo_light = 2130837537;
  public static final int abc_cab_background_top_holo_dark = 2130837538;
  public static final int abc_cab_background_top_holo_light = 2130837539;
  public static final int abc_ic_ab_back_holo_dark = 2130837540;
  public static final int abc_ic_ab_back_holo_light = 2130837541;
  public static final int abc_ic_cab_done_holo_dark = 2130837542;
  public static final int abc_ic_cab_done_holo_light = 2130837543;
  /**
   * Names here form prefix chains: abc_ic_clear, abc_ic_clear_disabled, abc_ic_clear_holo_light
   * and abc_ic_clear_normal hold 2130837544 to 2130837547. A name always sorts before any longer
   * name it prefixes, so the shortest comes first. These are four distinct constants, so selecting
   * fields by the prefix abc_ic_clear would match six of them, including the two search_api
   * entries below.
   */
  public static final int abc_ic_clear = 2130837544;
  public static final int abc_ic_clear_disabled = 2130837545;
  public static final int abc_ic_clear_holo_light = 2130837546;
  public static final int abc_ic_clear_normal = 2130837547;
  public static final int abc_ic_clear_search_api_disabled_holo_light = 2130837548;
  public static final int abc_ic_clear_search_api_holo_light = 2130837549;
  public static final int abc_ic_commit_search_api_holo_dark = 2130837550;
  public static final int abc_ic_commit_search_api_holo_light = 2130837551;
  public static final int abc_ic_go = 2130837552;
  public static final int abc_ic_go_search_api_holo_light = 2130837553;
  public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 2130837554;
  public static final int abc_ic_menu_moreoverflow_normal_holo_light = 2130837555;
  public static final int abc_ic_menu_share_holo_dark = 2130837556;
  public static final int abc_ic_menu_share_holo_light = 2130837557;
  public static final int abc_ic_search = 2130837558;
  public static final int abc_ic_search_api_holo_light = 2130837559;
  public static final int abc_ic_voice_search = 2130837560;
  public static final int abc_ic_voice_search_api_holo_light = 2130837561;
  public static final int abc_item_background_holo_dark = 2130837562;
  public static final int abc_item_background_holo_light = 2130837563;
  /**
   * The values are plain ints with no type tag, so the compiler accepts any of them wherever
   * another int is expected. For example, abc_list_divider_holo_dark (2130837564) used in place of
   * abc_list_divider_holo_light (2130837565) compiles without complaint because both are int.
   */
  public static final int abc_list_divider_holo_dark = 2130837564;
  public static final int abc_list_divider_holo_light = 2130837565;
  public static final int abc_list_focused_holo = 2130837566;
  public static final int abc_list_longpressed_holo = 2130837567;
  public static final int abc_list_pressed_holo_dark = 2130837568;
  public static final int abc_list_pressed_holo_light = 2130837569;
  public static final int abc_list_selector_background_transition_holo_dark = 2130837570;
  public static final int abc_list_selector_background_transition_holo_light = 2130837571;
  public static final int abc_list_selector_disabled_holo_dark = 2130837572;
  public static final int abc_list_selector_disabled_holo_light = 2130837573;
  public static final int abc_list_selector_holo_dark = 2130837574;
  public static final int abc_list_selector_holo_light = 2130837575;
  public static final int abc_menu_dropdown_panel_holo_dark = 2130837576;
  public static final int abc_menu_dropdown_panel_holo_light = 2130837577;
  public static final int abc_menu_hardkey_panel_holo_dark = 2130837578;
  public static final int abc_menu_hardkey_panel_holo_light = 2130837579;
  public static final int abc_search_dropdown_dark = 2130837580;
  public static final int abc_search_dropdown_light = 2130837581;
  public static final int abc_spinner_ab_default_holo_dark = 2130837582;
  public static final int abc_spinner_ab_default_holo_light = 2130837583;
  public static final int abc_spinner_ab_disabled_holo_dark = 2130837584;
  public static final int abc_spinner_ab_disabled_holo_light = 2130837585;
  public static final int abc_spinner_ab_focused_holo_dark = 2130837586;
  public static final int abc_spinner_ab_focused_holo_light = 2130837587;
  public static final int abc_spinner_ab_holo_dark = 2130837588;
  public static final int abc_spinner_ab_holo_light = 2130837589;
  public static final int abc_spinner_ab_pressed_holo_dark = 2130837590;
  public static final int abc_spinner_ab_pressed_holo_light = 2130837591;
  public static final int abc_tab_indicator_ab_holo = 2130837592;
  public static final int abc_tab_selected_focused_holo = 2130837593;
  public static final int abc_tab_selected_holo = 2130837594;
  public static final int abc_tab_selected_pressed_holo = 2130837595;
  public static final int abc_tab_unselected_pressed_holo = 2130837596;
  public static final int abc_textfield_search_default_holo_dark = 2130837597;
  public static final int abc_textfield_search_default_holo_light = 2130837598;
  public static final int abc_textfield_search_right_default_holo_dark = 2130837599;
  public static final int abc_textfield_search_right_default_holo_light = 2130837600;
  public static final int abc_textfield_search_right_selected_holo_dark = 2130837601;
  public static final int abc_textfield_search_right_selected_holo_light = 2130837602;
  public static final int abc_textfield_search_selected_holo_dark = 2130837603;
  public static final int abc_textfield_search_selected_holo_light = 2130837604;
  public static final int abc_textfield_searchview_holo_dark = 2130837605;
  public static final int abc_textfield_searchview_holo_light = 2130837606;
  public static final int abc_textfield_searchview_right_holo_dark = 2130837607;
  /**
   * This is the last value of the unbroken abc_ run, 2130837608. The next field,
   * activated_background_holo_light, continues at 2130837609 with no gap, and only after it are
   * 2130837610 and 2130837611 skipped.
   */
  public static final int abc_textfield_searchview_right_holo_light = 2130837608;
  public static final int activated_background_holo_light = 2130837609;
  /**
   * The puredark/wrapperactionbar pairs return here, with a skipped value after each of the first
   * two pairs (2130837614 and 2130837617). btn_cab_done_puredark and
   * btn_cab_done_wrapperactionbar, at 2130837620 and 2130837621, follow 2130837619 directly. The
   * spacing between pairs therefore varies, and no fixed offset links one pair to the next.
   */
  public static final int btn_cab_done_default_puredark = 2130837612;
  public static final int btn_cab_done_default_wrapperactionbar = 2130837613;
  public static final int btn_cab_done_focused_puredark = 2130837615;
  public static final int btn_cab_done_focused_wrapperactionbar = 2130837616;
  public static final int btn_cab_done_pressed_puredark = 2130837618;
  public static final int btn_cab_done_pressed_wrapperactionbar = 2130837619;
  public static final int btn_cab_done_puredark = 2130837620;
  public static final int btn_cab_done_wrapperactionbar = 2130837621;
  /**
   * The btn_check fields are 22 consecutive values, 2130837622 to 2130837643. The off and on
   * halves hold ten values each, in the same suffix order, so matching off and on entries are ten
   * apart. For example, btn_check_off_holo_dark is 2130837630 and btn_check_on_holo_dark is
   * 2130837640.
   */
  public static final int btn_check_holo_dark = 2130837622;
  public static final int btn_check_holo_light = 2130837623;
  public static final int btn_check_off_disabled_focused_holo_dark = 2130837624;
  public static final int btn_check_off_disabled_focused_holo_light = 2130837625;
  public static final int btn_check_off_disabled_holo_dark = 2130837626;
  public static final int btn_check_off_disabled_holo_light = 2130837627;
  public static final int btn_check_off_focused_holo_dark = 2130837628;
  public static final int btn_check_off_focused_holo_light = 2130837629;
  public static final int btn_check_off_holo_dark = 2130837630;
  public static final int btn_check_off_holo_light = 2130837631;
  public static final int btn_check_off_pressed_holo_dark = 2130837632;
  public static final int btn_check_off_pressed_holo_light = 2130837633;
  public static final int btn_check_on_disabled_focused_holo_dark = 2130837634;
  public static final int btn_check_on_disabled_focused_holo_light = 2130837635;
  public static final int btn_check_on_disabled_holo_dark = 2130837636;
  public static final int btn_check_on_disabled_holo_light = 2130837637;
  public static final int btn_check_on_focused_holo_dark = 2130837638;
  public static final int btn_check_on_focused_holo_light = 2130837639;
  public static final int btn_check_on_holo_dark = 2130837640;
  public static final int btn_check_on_holo_light = 2130837641;
  public static final int btn_check_on_pressed_holo_dark = 2130837642;
  public static final int btn_check_on_pressed_holo_light = 2130837643;
  public static final int btn_default_disabled_focused_holo_light = 2130837644;
  public static final int btn_default_disabled_holo_light = 2130837645;
  public static final int btn_default_focused_holo_light = 2130837646;
  public static final int btn_default_holo_light = 2130837647;
  public static final int btn_default_normal_holo_light = 2130837648;
  public static final int btn_default_pressed_holo_light = 2130837649;
  /**
   * btn_radio repeats the 22-entry layout of btn_check from 2130837650 to 2130837671. The six
   * btn_default values lie between the two blocks, so each radio field sits exactly 28 above the
   * check field with the same suffix. For example, btn_check_on_holo_light is 2130837641 and
   * btn_radio_on_holo_light is 2130837669.
   */
  public static final int btn_radio_holo_dark = 2130837650;
  public static final int btn_radio_holo_light = 2130837651;
  public static final int btn_radio_off_disabled_focused_holo_dark = 2130837652;
  public static final int btn_radio_off_disabled_focused_holo_light = 2130837653;
  public static final int btn_radio_off_disabled_holo_dark = 2130837654;
  public static final int btn_radio_off_disabled_holo_light = 2130837655;
  public static final int btn_radio_off_focused_holo_dark = 2130837656;
  public static final int btn_radio_off_focused_holo_light = 2130837657;
  public static final int btn_radio_off_holo_dark = 2130837658;
  public static final int btn_radio_off_holo_light = 2130837659;
  public static final int btn_radio_off_pressed_holo_dark = 2130837660;
  public static final int btn_radio_off_pressed_holo_light = 2130837661;
  public static final int btn_radio_on_disabled_focused_holo_dark = 2130837662;
  public static final int btn_radio_on_disabled_focused_holo_light = 2130837663;
  public static final int btn_radio_on_disabled_holo_dark = 2130837664;
  public static final int btn_radio_on_disabled_holo_light = 2130837665;
  public static final int btn_radio_on_focused_holo_dark = 2130837666;
  public static final int btn_radio_on_focused_holo_light = 2130837667;
  public static final int btn_radio_on_holo_dark = 2130837668;
  public static final int btn_radio_on_holo_light = 2130837669;
  public static final int btn_radio_on_pressed_holo_dark = 2130837670;
  public static final int btn_radio_on_pressed_holo_light = 2130837671;
  /**
   * These six light-only values run 2130837672 to 2130837677. The off entries precede the on
   * entries, and within each the order is focused, normal, pressed, following the ASCII order of
   * the names.
   */
  public static final int btn_rating_star_off_focused_holo_light = 2130837672;
  public static final int btn_rating_star_off_normal_holo_light = 2130837673;
  public static final int btn_rating_star_off_pressed_holo_light = 2130837674;
  public static final int btn_rating_star_on_focused_holo_light = 2130837675;
  public static final int btn_rating_star_on_normal_holo_light = 2130837676;
  public static final int btn_rating_star_on_pressed_holo_light = 2130837677;
  /**
   * btn_toggle_holo_light at 2130837678 opens eleven consecutive values ending at 2130837688. Five
   * off variants come first (679 to 683 after the 2130837 prefix), then five on variants (684 to
   * 688), so matching off and on entries are five apart.
   */
  public static final int btn_toggle_holo_light = 2130837678;
  public static final int btn_toggle_off_disabled_focused_holo_light = 2130837679;
  public static final int btn_toggle_off_disabled_holo_light = 2130837680;
  public static final int btn_toggle_off_focused_holo_light = 2130837681;
  public static final int btn_toggle_off_normal_holo_light = 2130837682;
  public static final int btn_toggle_off_pressed_holo_light = 2130837683;
  public static final int btn_toggle_on_disabled_focused_holo_light = 2130837684;
  public static final int btn_toggle_on_disabled_holo_light = 2130837685;
  public static final int btn_toggle_on_focused_holo_light = 2130837686;
  public static final int btn_toggle_on_normal_holo_light = 2130837687;
  public static final int btn_toggle_on_pressed_holo_light = 2130837688;
  /**
   * 2130837689 is unused before this field, and 2130837692 is unused between the bottom and top
   * pairs. The top pair sits at 2130837693 and 2130837694, three above the bottom pair rather than
   * two.
   */
  public static final int cab_background_bottom_puredark = 2130837690;
  public static final int cab_background_bottom_wrapperactionbar = 2130837691;
  public static final int cab_background_top_puredark = 2130837693;
  public static final int cab_background_top_wrapperactionbar = 2130837694;
  public static final int edit_text_holo_light = 2130837695;
  public static final int fastscroll_thumb_default_holo = 2130837696;
  public static final int fastscroll_thumb_holo = 2130837697;
  public static final int fastscroll_thumb_pressed_holo = 2130837698;
  /**
   * This field follows fastscroll_thumb_pressed_holo (2130837698), with 2130837699 and 2130837700
   * unused. From here the ic_ entries run without a gap through ic_launcher at 2130837738, 38
   * values in all.
   */
  public static final int ic_action_overflow = 2130837701;
  public static final int ic_action_overflow_dark = 2130837702;
  public static final int ic_action_overflow_light = 2130837703;
  public static final int ic_action_settings_dark = 2130837704;
  public static final int ic_action_settings_light = 2130837705;
  public static final int ic_action_shuffle = 2130837706;
  public static final int ic_action_shuffle_dark = 2130837707;
  /**
   * The ic_dark_ entries form triads of base name, _normal and _pressed, for example
   * ic_dark_download at 2130837708, 2130837709 and 2130837710. ic_dark_refresh has only the
   * _normal and _pressed fields, at 2130837717 and 2130837718, so the triad layout does not hold
   * for every stem.
   */
  public static final int ic_dark_download = 2130837708;
  public static final int ic_dark_download_normal = 2130837709;
  public static final int ic_dark_download_pressed = 2130837710;
  public static final int ic_dark_fav_after = 2130837711;
  public static final int ic_dark_fav_after_normal = 2130837712;
  public static final int ic_dark_fav_after_pressed = 2130837713;
  public static final int ic_dark_fav_before = 2130837714;
  public static final int ic_dark_fav_before_normal = 2130837715;
  public static final int ic_dark_fav_before_pressed = 2130837716;
  public static final int ic_dark_refresh_normal = 2130837717;
  public static final int ic_dark_refresh_pressed = 2130837718;
  public static final int ic_dark_share = 2130837719;
  public static final int ic_dark_share_normal = 2130837720;
  public static final int ic_dark_share_pressed = 2130837721;
  public static final int ic_download = 2130837722;
  public static final int ic_download_invert = 2130837723;
  public static final int ic_download_invert_normal = 2130837724;
  public static final int ic_download_normal = 2130837725;
  public static final int ic_download_pressed = 2130837726;
  /**
   * The ic_fav_after_invert_ fields (2130837728 and 2130837729) and ic_fav_invert_after
   * (2130837736) are separate constants. The position of invert in the name selects a different
   * value, and the two spellings are not interchangeable.
   */
  public static final int ic_fav_after = 2130837727;
  public static final int ic_fav_after_invert_normal = 2130837728;
  public static final int ic_fav_after_invert_pressed = 2130837729;
  public static final int ic_fav_after_normal = 2130837730;
  public static final int ic_fav_after_pressed = 2130837731;
  public static final int ic_fav_before = 2130837732;
  public static final int ic_fav_before_invert_normal = 2130837733;
  public static final int ic_fav_before_normal = 2130837734;
  public static final int ic_fav_before_pressed = 2130837735;
  public static final int ic_fav_invert_after = 2130837736;
  public static final int ic_fav_invert_before = 2130837737;
  /**
   * 2130837738 is followed by an unused value. The next field, ic_navigation_refresh_dark, takes
   * 2130837740.
   */
  public static final int ic_launcher = 2130837738;
  public static final int ic_navigation_refresh_dark = 2130837740;
  public static final int ic_navigation_refresh_light = 2130837741;
  public static final int ic_notification_logo_fff = 2130837742;
  public static final int ic_refresh = 2130837743;
  public static final int ic_share = 2130837744;
  public static final int ic_share_invert = 2130837745;
  public static final int ic_share_invert_normal = 2130837746;
  public static final int ic_share_normal = 2130837747;
  public static final int ic_share_pressed = 2130837748;
  public static final int item_background_holo_light = 2130837749;
  /**
   * The list_ entries run from 2130837750 to 2130837752, skip 2130837753, then continue from
   * list_focused_holo at 2130837754 to list_selector_holo_light at 2130837761. 2130837762 is
   * skipped before the menu_dropdown_panel pair.
   */
  public static final int list_activated_holo = 2130837750;
  public static final int list_background_dark = 2130837751;
  public static final int list_background_light = 2130837752;
  public static final int list_focused_holo = 2130837754;
  public static final int list_focused_puredark = 2130837755;
  public static final int list_focused_wrapperactionbar = 2130837756;
  public static final int list_longpressed_holo = 2130837757;
  public static final int list_pressed_holo_light = 2130837758;
  public static final int list_selector_background_transition_holo_light = 2130837759;
  public static final int list_selector_disabled_holo_light = 2130837760;
  public static final int list_selector_holo_light = 2130837761;
  public static final int menu_dropdown_panel_puredark = 2130837763;
  public static final int menu_dropdown_panel_wrapperactionbar = 2130837764;
  /**
   * post_list_loading, post_placeholder and post_placeholder_dark hold 2130837765 to 2130837767.
   * 2130837768 is skipped before pressed_background_puredark at 2130837769.
   */
  public static final int post_list_loading = 2130837765;
  public static final int post_placeholder = 2130837766;
  public static final int post_placeholder_dark = 2130837767;
  public static final int pressed_background_puredark = 2130837769;
  public static final int pressed_background_wrapperactionbar = 2130837770;
  /**
   * The progress_ stems come as holo_light, puredark and wrapperactionbar triples on three
   * adjacent values, for example 2130837772 to 2130837774 for progress_bg. A skipped value usually
   * follows each triple. progress_indeterminate_horizontal_holo_light takes 2130837779 directly
   * after the horizontal triple, and no value is skipped before progressbar_indeterminate_holo1.
   */
  public static final int progress_bg_holo_light = 2130837772;
  public static final int progress_bg_puredark = 2130837773;
  public static final int progress_bg_wrapperactionbar = 2130837774;
  public static final int progress_horizontal_holo_light = 2130837776;
  public static final int progress_horizontal_puredark = 2130837777;
  public static final int progress_horizontal_wrapperactionbar = 2130837778;
  public static final int progress_indeterminate_horizontal_holo_light = 2130837779;
  public static final int progress_primary_holo_light = 2130837781;
  public static final int progress_primary_puredark = 2130837782;
  public static final int progress_primary_wrapperactionbar = 2130837783;
  public static final int progress_secondary_holo_light = 2130837785;
  public static final int progress_secondary_puredark = 2130837786;
  public static final int progress_secondary_wrapperactionbar = 2130837787;
  /**
   * The eight frames are consecutive, 2130837788 to 2130837795, so holoN equals 2130837788 plus N
   * minus 1. For example, holo8 is 2130837788 + 7 = 2130837795. The single-digit suffixes keep
   * ASCII order and numeric order the same.
   */
  public static final int progressbar_indeterminate_holo1 = 2130837788;
  public static final int progressbar_indeterminate_holo2 = 2130837789;
  public static final int progressbar_indeterminate_holo3 = 2130837790;
  public static final int progressbar_indeterminate_holo4 = 2130837791;
  public static final int progressbar_indeterminate_holo5 = 2130837792;
  public static final int progressbar_indeterminate_holo6 = 2130837793;
  public static final int progressbar_indeterminate_holo7 = 2130837794;
  public static final int progressbar_indeterminate_holo8 = 2130837795;
  public static final int ptr_progress_horizontal_holo_center = 2130837796;
  public static final int ptr_progress_indeterminate_horizontal_holo = 2130837797;
  public static final int ptr_progress_primary_holo = 2130837798;
  /**
   * These eight ptr_ frames are also consecutive, 2130837799 to 2130837806. Each sits exactly 11
   * above the progressbar_indeterminate frame with the same number, for example 2130837799 against
   * 2130837788.
   */
  public static final int ptr_progressbar_indeterminate_holo1 = 2130837799;
  public static final int ptr_progressbar_indeterminate_holo2 = 2130837800;
  public static final int ptr_progressbar_indeterminate_holo3 = 2130837801;
  public static final int ptr_progressbar_indeterminate_holo4 = 2130837802;
  public static final int ptr_progressbar_indeterminate_holo5 = 2130837803;
  public static final int ptr_progressbar_indeterminate_holo6 = 2130837804;
  public static final int ptr_progressbar_indeterminate_holo7 = 2130837805;
  public static final int ptr_progressbar_indeterminate_holo8 = 2130837806;
  /**
   * The rate_star and ratingbar fields fill 2130837807 to 2130837817 without a gap, big before
   * small and half, off, on within each size. The scrubber_ fields continue directly at
   * 2130837818.
   */
  public static final int rate_star_big_half_holo_light = 2130837807;
  public static final int rate_star_big_off_holo_light = 2130837808;
  public static final int rate_star_big_on_holo_light = 2130837809;
  public static final int rate_star_small_half_holo_light = 2130837810;
  public static final int rate_star_small_off_holo_light = 2130837811;
  public static final int rate_star_small_on_holo_light = 2130837812;
  public static final int ratingbar_full_empty_holo_light = 2130837813;
  public static final int ratingbar_full_filled_holo_light = 2130837814;
  public static final int ratingbar_full_holo_light = 2130837815;
  public static final int ratingbar_holo_light = 2130837816;
  public static final int ratingbar_small_holo_light = 2130837817;
  public static final int scrubber_control_disabled_holo = 2130837818;
  public static final int scrubber_control_focused_holo = 2130837819;
  public static final int scrubber_control_normal_holo = 2130837820;
  public static final int scrubber_control_pressed_holo = 2130837821;
  public static final int scrubber_control_selector_holo_light = 2130837822;
  public static final int scrubber_primary_holo = 2130837823;
  public static final int scrubber_progress_horizontal_holo_light = 2130837824;
  public static final int scrubber_secondary_holo = 2130837825;
  public static final int scrubber_track_holo_light = 2130837826;
  /**
   * 2130837827 is unused before this pair. selectable_background and shadow_box then take four
   * adjacent values, 2130837828 to 2130837831, and 2130837832 is skipped before the spinner_
   * fields.
   */
  public static final int selectable_background_puredark = 2130837828;
  public static final int selectable_background_wrapperactionbar = 2130837829;
  public static final int shadow_box = 2130837830;
  public static final int shadow_box_dark = 2130837831;
  /**
   * Each of the four spinner_ab_ pairs is followed by a skipped value: 2130837835, 2130837838,
   * 2130837841 and 2130837844. The spinner_background_ab pair at 2130837845 and 2130837846 is
   * followed directly by the five holo_light spinner values ending at 2130837851.
   */
  public static final int spinner_ab_default_puredark = 2130837833;
  public static final int spinner_ab_default_wrapperactionbar = 2130837834;
  public static final int spinner_ab_disabled_puredark = 2130837836;
  public static final int spinner_ab_disabled_wrapperactionbar = 2130837837;
  public static final int spinner_ab_focused_puredark = 2130837839;
  public static final int spinner_ab_focused_wrapperactionbar = 2130837840;
  public static final int spinner_ab_pressed_puredark = 2130837842;
  public static final int spinner_ab_pressed_wrapperactionbar = 2130837843;
  public static final int spinner_background_ab_puredark = 2130837845;
  public static final int spinner_background_ab_wrapperactionbar = 2130837846;
  public static final int spinner_background_holo_light = 2130837847;
  public static final int spinner_default_holo_light = 2130837848;
  public static final int spinner_disabled_holo_light = 2130837849;
  public static final int spinner_focused_holo_light = 2130837850;
  public static final int spinner_pressed_holo_light = 2130837851;
  /**
   * The switch_ fields are nine consecutive values, 2130837852 to 2130837860. The next value,
   * 2130837861, is unused.
   */
  public static final int switch_bg_disabled_holo_light = 2130837852;
  public static final int switch_bg_focused_holo_light = 2130837853;
  public static final int switch_bg_holo_light = 2130837854;
  public static final int switch_inner_holo_light = 2130837855;
  public static final int switch_thumb_activated_holo_light = 2130837856;
  public static final int switch_thumb_disabled_holo_light = 2130837857;
  public static final int switch_thumb_holo_light = 2130837858;
  public static final int switch_thumb_pressed_holo_light = 2130837859;
  public static final int switch_track_holo_light = 2130837860;
  /**
   * The tab_ pairs have irregular gaps: 2130837864, 2130837865, 2130837868, 2130837873, 2130837874
   * and 2130837877 are unused. tab_selected_pressed (869 and 870 after the 2130837 prefix) and
   * tab_selected (871 and 872) sit back to back, as do tab_unselected_pressed and tab_unselected
   * (878 to 881).
   */
  public static final int tab_indicator_ab_puredark = 2130837862;
  public static final int tab_indicator_ab_wrapperactionbar = 2130837863;
  public static final int tab_selected_focused_puredark = 2130837866;
  public static final int tab_selected_focused_wrapperactionbar = 2130837867;
  public static final int tab_selected_pressed_puredark = 2130837869;
  public static final int tab_selected_pressed_wrapperactionbar = 2130837870;
  public static final int tab_selected_puredark = 2130837871;
  public static final int tab_selected_wrapperactionbar = 2130837872;
  public static final int tab_unselected_focused_puredark = 2130837875;
  public static final int tab_unselected_focused_wrapperactionbar = 2130837876;
  public static final int tab_unselected_pressed_puredark = 2130837878;
  public static final int tab_unselected_pressed_wrapperactionbar = 2130837879;
  public static final int tab_unselected_puredark = 2130837880;
  public static final int tab_unselected_wrapperactionbar = 2130837881;
  public static final int textfield_activated_holo_light = 2130837882;
  public static final int textfield_default_holo_light = 2130837883;
  public static final int textfield_disabled_focused_holo_light = 2130837884;
  public static final int textfield_disabled_holo_light = 2130837885;
  public static final int textfield_focused_holo_light = 2130837886;
  /**
   * This name sorts between textfield_focused_holo_light and undobar because "ud" precedes "un" in
   * ASCII, and it takes 2130837887. The update_banner_ fields at 2130837890 to 2130837892 are
   * separate, so selecting by the prefix update_banner_ does not include this field.
   */
  public static final int udpate_banner_top_banner = 2130837887;
  public static final int undobar = 2130837888;
  public static final int undobar_divider = 2130837889;
  public static final int update_banner_bottom_banner = 2130837890;
  public static final int update_banner_close = 2130837891;
  public static final int update_banner_logo = 2130837892;
  /**
   * The vpi__ names, with their double underscore as written, take the seven consecutive values
   * 2130837893 to 2130837899. An indicator entry comes first, then the selected variants, then the
   * unselected variants.
   */
  public static final int vpi__tab_indicator = 2130837893;
  public static final int vpi__tab_selected_focused_holo = 2130837894;
  public static final int vpi__tab_selected_holo = 2130837895;
  public static final int vpi__tab_selected_pressed_holo = 2130837896;
  public static final int vpi__tab_unselected_focused_holo = 2130837897;
  public static final int vpi__tab_unselected_holo = 2130837898;
  /**
   * This is the highest value in the table, 394 above the lowest field at 2130837505. A value
   * within that range is not necessarily a field here, because 34 integers inside it are unused.
   */
  public static final int vpi__tab_unselected_pressed_holo = 2130837899;
}
