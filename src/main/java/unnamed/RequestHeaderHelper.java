/*
 * Adds five signing headers to an HTTP request: a token, the timestamp in seconds, the package
 * name, the installation id, and a signature that PostRepository builds from the package name and
 * the same timestamp. A null request is skipped.
 */
package unnamed;

import android.content.Context;

import com.github.kevinsawicki.http.HttpRequest;

public class RequestHeaderHelper {
	public static void addSignatureHeaders(HttpRequest request, Context context) {
		if (request != null) {
			// the request is signed with the current time, in seconds
			long timestamp = System.currentTimeMillis() / 1000L;
			String deviceUuid = PostRepository.getInstance().getInstallationId();
			String appId = context.getPackageName();

			String signature = PostRepository.getInstance().buildRequestSignature(appId, timestamp);

			String tmpToken = "";

			request.header("9GAG-9GAG_TOKEN", tmpToken);
			request.header("9GAG-TIMESTAMP", Long.toString(timestamp));
			request.header("9GAG-APP_ID", appId);
			request.header("9GAG-DEVICE_UUID", deviceUuid);
			request.header("9GAG-REQUEST-SIGNATURE", signature);
		}
	}
}
