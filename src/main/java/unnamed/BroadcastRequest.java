/*
 * Fetches the broadcast list for the update banner. The constructor copies the API base URL, build
 * flavor and version code from AppConfig into inherited fields. createRequest turns them into a
 * signed GET. The JSON is read and written through PostRepository.
 */
package unnamed;

import android.content.Context;

import com.github.kevinsawicki.http.HttpRequest;

public class BroadcastRequest extends UpdateBanner {

    /**
     * AppConfig.setInstance must have run first, because a null getInstance throws here.
     */
    public BroadcastRequest() {
        savedJson = AppConfig.getInstance().apiBaseUrl;
        defaultUrl = AppConfig.getInstance().buildFlavor;
        sequence = AppConfig.getInstance().versionCode;
        // retryCount is sent as the debugMode query value, here 1.
        retryCount = 1;
    }

    @Override
    public String getSavedJson() {
        return PostRepository.getInstance().getUpdateBannerJson();
    }

    @Override
    public HttpRequest createRequest(Context context) {
        final String fmt = "%s/v2/broadcasts?buildNumber=%d&debugMode=%d";
        // savedJson holds the base URL and sequence holds the version code, so base B and version
        // 42 give B/v2/broadcasts?buildNumber=42&debugMode=1.
        HttpRequest request = HttpRequest.get(String.format(fmt, savedJson, sequence, retryCount));

        RequestHeaderHelper.addSignatureHeaders(request, context);

        return request;
    }

    @Override
    public void saveJson(String json) {
        PostRepository.getInstance().setUpdateBannerJson(json);
    }

}
