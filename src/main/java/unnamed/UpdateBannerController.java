/*
 * Front for one UpdateBanner. Set the banner and context first, because every method except the
 * setters and clearContext uses the banner, and loading and display also pass the context. The
 * controller fetches from the server synchronously or on a LoadFromServerThread, shows the chosen
 * banner in a given container, and resets intervals through UpdateBannerStore.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.github.kevinsawicki.http.HttpRequest;

public class UpdateBannerController {

	Context context;
	UpdateBanner banner;

	public int getContainerId() {
		return banner.getBannerContainerId();
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void loadFromServerAsync(Handler handler) {
		Log.d("UpdateBannerController", "asyncLoadFromServer");
		new LoadFromServerThread(this, handler).start();
	}

	public void displayBanner(View updateBannerContainer) {
		Log.d("UpdateBannerController", "displayBanner");
		BannerViewHelper.displayBanner(banner, context, updateBannerContainer);
	}

	public void setBanner(UpdateBanner banner) {
		this.banner = banner;
	}

	/**
	 * After this call, loads and displays pass a null context to the banner and the helpers.
	 */
	public void clearContext() {
		this.context = null;
	}

	/**
	 * Blocks on the network, so call it off the main thread or use loadFromServerAsync.
	 */
	public void loadFromServer() {
		Log.d("UpdateBannerController", "loadFromServer");
		HttpRequest request = banner.createRequest(context);
		UpdateBannerStore.loadFromServer(banner, context, request);
	}

	public void refreshLocalState() {
		UpdateBannerStore.resetSchedule(banner);
	}
}
