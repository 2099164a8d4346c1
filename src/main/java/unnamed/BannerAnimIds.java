/*
 * Animation resource ids that BannerViewHelper passes to AnimationUtils.loadAnimation to slide the
 * banner in and out.
 */
package unnamed;

public final class BannerAnimIds {
	public final static int banner_in = 2130968585;
	public final static int banner_out = 2130968586;
	public final static int banner_top_in = 2130968587;
	public final static int banner_top_out = 2130968588;
}
