/*
 * Base for a banner source. A subclass supplies the HTTP request and persists the banner-state
 * JSON that the helpers read and rewrite. defaultUrl is the fallback link for display type 2.
 */
package unnamed;

import android.content.Context;

import com.github.kevinsawicki.http.HttpRequest;

public abstract class UpdateBanner {
	public String savedJson;
	public int sequence;
	public String defaultUrl;
	public int retryCount = 0;

	abstract public HttpRequest createRequest(Context context);

	abstract public String getSavedJson();

	abstract public void saveJson(String json);

	public int getBannerContainerId() {
		return BannerViewIds.updateBannerContainer;
	}
}
