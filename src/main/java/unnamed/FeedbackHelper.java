/*
 * Opens a feedback email through EmailComposer. The body is followed by a footer with the app
 * version, manufacturer, model and OS release. sendFeedbackEmailRes first resolves the subject and
 * body from string resources.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class FeedbackHelper {

	private static String buildDeviceInfo(Context context) {
		String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
		String osVersion = Build.VERSION.RELEASE;

		// Stays empty when the package lookup fails, which leaves the version blank in the footer.
		String versionName = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		// Four blank lines and a dashed rule separate the user's text from the device lines.
		String deviceInfo = String.format("\n\n\n\n---------------\nApp version: %s\n%s (%s)", versionName,
				deviceModel, osVersion);
		return deviceInfo;
	}

	public static void sendFeedbackEmailRes(Activity activity, String toEmailAddress, int subjectRes, int bodyRes) {
		sendFeedbackEmail(activity, toEmailAddress, activity.getString(subjectRes), activity.getString(bodyRes));
	}

	public static void sendFeedbackEmail(Activity activity, String toEmailAddress, String subject, String bodyText) {
		EmailComposer composer = EmailComposer.create(activity);
		composer.setTo(toEmailAddress);
		composer.setSubject(subject);
		composer.setBody(bodyText + FeedbackHelper.buildDeviceInfo(activity));
		composer.setType("plain/text");
		composer.send();
	}
}
