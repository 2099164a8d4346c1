/*
 * Handles clicks on the banner's action button and dismiss icon, with one instance bound per shown
 * banner. The action opens the banner's url in a new task. Dismiss hides the container with an
 * animation and stamps the banner's stored schedule, so it stays hidden until its interval has
 * passed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BannerClickListener implements View.OnClickListener {
	private final String url;
	private final Context context;
	private final View view;
	private final UpdateBanner banner;
	private final BannerState item;

	BannerClickListener(String url, Context context, View view, UpdateBanner banner, BannerState item) {
		this.url = url;
		this.context = context;
		this.view = view;
		this.banner = banner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Clicks on any view other than the two banner ids fall through and do nothing.
		int id = v.getId();
		// A button without a url opens nothing.
		if (id == BannerViewIds.updateBannerAction && url != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else if (id == BannerViewIds.updateBannerDismiss) {
			BannerViewHelper.hideBanner(context, view);
			BannerViewHelper.markBannerShown(banner, item.bannerId);
		}
	}
}
