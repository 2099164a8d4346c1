package unnamed;

/** flat classes containing simple constants. */
public final class BannerStringIds {

	/**
	 * Fallback button label for display type 2 banners that have no button text.
	 */
	public final static int broadcast_action_update = 2131427341;

}
