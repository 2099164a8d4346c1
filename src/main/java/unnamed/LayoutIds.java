package unnamed;

/**
 * Layout resource ids of the screens, list rows and dialog rows the code inflates. Each number is
 * pinned in res/values/public.xml (0x7F030040 onwards, above the layouts appcompat brings).
 */
public final class LayoutIds {
    public static final int activity_main = 2130903104;
    public static final int activity_nav_post_overlay = 2130903105;
    public static final int activity_setting = 2130903106;
    public static final int dialog_rating_list = 2130903107;
    public static final int fragment_post_list = 2130903108;
    public static final int fragment_post_overlay = 2130903109;
    public static final int fragment_settings = 2130903110;
    public static final int post_list_item = 2130903111;
    public static final int post_list_pending = 2130903112;
}
