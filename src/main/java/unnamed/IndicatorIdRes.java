/*
 * Declares constant resource ids for the page indicators' default flags, such as centering and
 * snapping. Each value is fixed here and must match the resource table's id for that name.
 */
package unnamed;

/**
 * Resource ids of the page indicators' default flags.
 */
public final class IndicatorIdRes {
    
    public static final int default_circle_indicator_centered = 2131165184;
    
    public static final int default_circle_indicator_snap = 2131165185;
    
    public static final int default_line_indicator_centered = 2131165186;
    
    public static final int default_title_indicator_selected_bold = 2131165187;
    
    public static final int default_underline_indicator_fades = 2131165188;

}
