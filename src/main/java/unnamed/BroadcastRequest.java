package unnamed;

import android.content.Context;

import com.github.kevinsawicki.http.HttpRequest;

public class BroadcastRequest extends UpdateBanner {

    /**
     * AppConfig2.setInstance must have run first, because a null getInstance throws here.
     */
    public BroadcastRequest() {
        savedJson = AppConfig2.getInstance().apiBaseUrl;
        defaultUrl = AppConfig2.getInstance().buildFlavor;
        sequence = AppConfig2.getInstance().versionCode;
        retryCount = 1;
    }

    @Override
    public String getSavedJson() {
        return PostRepository.getInstance().getUpdateBannerJson();
    }

    @Override
    public HttpRequest createRequest(Context context) {
        final String fmt = "%s/v2/broadcasts?buildNumber=%d&debugMode=%d";
        // With base B, sequence 42 and retryCount 1, this requests
        // B/v2/broadcasts?buildNumber=42&debugMode=1.
        HttpRequest request = HttpRequest.get(String.format(fmt, savedJson, sequence, retryCount));

        RequestHeaderHelper.addSignatureHeaders(request, context);

        return request;
    }

    @Override
    public void saveJson(String json) {
        PostRepository.getInstance().setUpdateBannerJson(json);
    }

}
