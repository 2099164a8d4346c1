/*
 * Declares constant integer resource ids for the default sizes, widths and paddings of the circle,
 * line and title page indicators, for passing to resource lookups. Each value is fixed here, so it
 * must stay equal to the id the resource table assigns to that name.
 */
package unnamed;

/**
 * Resource ids of the page indicators' default dimensions.
 */
public final class IndicatorDimenRes {
    
    /**
     * The ids run consecutively in declaration order.
     */
    public static final int default_circle_indicator_radius = 2131296256;
    
    public static final int default_circle_indicator_stroke_width = 2131296257;
    
    public static final int default_line_indicator_line_width = 2131296258;
    
    public static final int default_line_indicator_gap_width = 2131296259;
    
    public static final int default_line_indicator_stroke_width = 2131296260;
    
    public static final int default_title_indicator_clip_padding = 2131296261;
    
    public static final int default_title_indicator_footer_line_height = 2131296262;
    
    public static final int default_title_indicator_footer_indicator_height = 2131296263;
    
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131296264;
    
    public static final int default_title_indicator_footer_padding = 2131296265;
    
    public static final int default_title_indicator_text_size = 2131296266;
    
    public static final int default_title_indicator_title_padding = 2131296267;
    
    public static final int default_title_indicator_top_padding = 2131296268;

}
