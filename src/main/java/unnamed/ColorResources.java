/*
 * Holds int ids of color resources, not the colors themselves; pass one to Resources.getColor to
 * get the ARGB value. The class is final and holds only constants.
 */
package unnamed;

/**
 * Color resource ids.
 */
public final class ColorResources {
    /**
     * Values do not follow declaration order, so an entry's position in this list says nothing
     * about its id.
     */
    public static final int abc_search_url_text_holo = 2131099684;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099667;
    public static final int abc_search_url_text_selected = 2131099666;
    public static final int default_circle_indicator_fill_color = 2131099656;
    public static final int default_circle_indicator_page_color = 2131099657;
    public static final int default_circle_indicator_stroke_color = 2131099658;
    public static final int default_line_indicator_selected_color = 2131099659;
    public static final int default_line_indicator_unselected_color = 2131099660;
    public static final int default_title_indicator_footer_color = 2131099661;
    public static final int default_title_indicator_selected_color = 2131099662;
    public static final int default_title_indicator_text_color = 2131099663;
    public static final int default_underline_indicator_selected_color = 2131099664;
    public static final int overlayBackgroundColor = 2131099681;
    public static final int pressed_puredark = 2131099674;
    public static final int pressed_wrapperactionbar = 2131099677;
    public static final int pressed_wrapperactionbar2 = 2131099676;
    /**
     * AppConfig resolves its pull-to-refresh color through a theme attribute rather than this
     * fixed id, so the two need not match.
     */
    public static final int pull_to_refresh_color = 2131099682;
    /**
     * These are fixed ids, so switching the theme does not change which resource they name.
     */
    public static final int themeBackgroundColor = 2131099678;
    public static final int themeColor1 = 2131099679;
    public static final int themeColor2 = 2131099680;
    public static final int transparent = 2131099675;
    public static final int update_banner_text_color = 2131099673;
    /**
     * The vpi__ entries hold the lowest values in the class.
     */
    public static final int vpi__background_holo_dark = 2131099648;
    public static final int vpi__background_holo_light = 2131099649;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131099652;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131099653;
    public static final int vpi__bright_foreground_holo_dark = 2131099650;
    public static final int vpi__bright_foreground_holo_light = 2131099651;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131099654;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131099655;
    public static final int vpi__dark_theme = 2131099685;
    public static final int vpi__light_theme = 2131099686;
}
