/*
 * Declares constant resource ids for the page indicators' default integer values, such as
 * orientation and fade timing. Each value is fixed here and must match the resource table.
 */
package unnamed;

/**
 * Resource ids of the page indicators' default integers.
 */
public final class IndicatorIntegerRes {
    
    public static final int default_circle_indicator_orientation = 2131230720;
        
    public static final int default_underline_indicator_fade_delay = 2131230723;
    
    public static final int default_underline_indicator_fade_length = 2131230724;
    
    public static final int default_title_indicator_line_position = 2131230722;
    
    public static final int default_title_indicator_footer_indicator_style = 2131230721;
    
}
