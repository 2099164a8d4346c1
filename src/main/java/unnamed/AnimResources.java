/*
 * Holds int ids of animation resources as compile-time constants, so they can serve as switch
 * labels and are copied into callers when those are compiled.
 */
package unnamed;

/**
 * Animation resource ids.
 */
public final class AnimResources {
    /**
     * Values rise by exactly one per entry in declaration order, through view_fade_in.
     */
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_slide_in_bottom = 2130968578;
    public static final int abc_slide_in_top = 2130968579;
    public static final int abc_slide_out_bottom = 2130968580;
    public static final int abc_slide_out_top = 2130968581;
    public static final int anim_download_btn_translate = 2130968582;
    public static final int anim_fav_btn_scale = 2130968583;
    public static final int anim_share_btn_translate = 2130968584;
    public static final int banner_in = 2130968585;
    public static final int banner_out = 2130968586;
    public static final int banner_top_in = 2130968587;
    public static final int banner_top_out = 2130968588;
    public static final int fade_in = 2130968589;
    public static final int fade_out = 2130968590;
    public static final int view_fade_in = 2130968591;
}
