/*
 * View ids that BannerViewHelper looks up in the container. The click listeners compare them with
 * View.getId to tell the action button from the dismiss icon.
 */
package unnamed;

/** flat classes containing simple constants. */
public final class BannerViewIds {

	public final static int icon = 2131034168;

	public final static int updateBannerAction = 2131034230;

	public final static int updateBannerContainer = 2131034227;

	public final static int updateBannerContent = 2131034228;

	public final static int updateBannerDismiss = 2131034229;
}
