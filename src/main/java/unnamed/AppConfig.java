/*
 * Gathers app settings once, in the constructor: the package name and version from PackageManager,
 * drawable and color ids resolved from the context's theme, then flags and keys from manifest
 * meta-data. The constructor does not register the object; a caller must pass it to setInstance,
 * and until then getInstance returns null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;

public class AppConfig {

    public String packageName;
    public boolean showAllFeeds = false;
    public boolean useFeedAsTitle = false;
    public String flurryApiKey = "";
    public String crittercismApiKey = "";
    public String buildFlavor = "";
    public String displayName, label;
    public String versionName = "";
    public int versionCode = 0;
    public boolean debugEnabled = false;
    public boolean trackingEnabled = true;
    public boolean packageMismatch = false;
    public String apiBaseUrl = "http://api.service.example";

    public int favBeforeResId, favAfterResId, actionLogoResId, postPlaceholderResId, pullToRefreshColorResId;

    private static AppConfig instance = null;

    public AppConfig(Context context) {
        packageName = context.getPackageName();

        // A NameNotFoundException here only prints the trace, leaving versionName "" and
        // versionCode 0.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        loadThemeAttrs(context);

        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                useFeedAsTitle = ai.metaData.getBoolean("USE_FEED_AS_TITLE", false);
                showAllFeeds = ai.metaData.getBoolean("SHOW_ALL_FEEDS", false);
                // getString returns null for an absent key, which replaces the "" default, so
                // these two keys may end up null.
                flurryApiKey = ai.metaData.getString("FLURRY_API_KEY");
                crittercismApiKey = ai.metaData.getString("CRITTERCISM_API_KEY");

                String packageNameFromApiKey = ai.metaData.getString("APPLICATION_PACKAGE_NAME");
                // True when APPLICATION_PACKAGE_NAME is missing, since equals(null) is false, or
                // when it differs from the running package name.
                this.packageMismatch = (!packageName.equals(packageNameFromApiKey));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the resource id behind a theme attribute; if the attribute does not resolve, the
     * fresh TypedValue keeps resourceId 0.
     */
    private int resolveAttrResId(Resources.Theme theme, int attrResId) {
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(attrResId, typedValue, true);

        return typedValue.resourceId;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public static void setInstance(AppConfig value) {
        instance = value;
    }

    /**
     * For example, "images" becomes "images-like".
     */
    public String appendLikeSuffix(String imageDir) {
        return imageDir + "-like";
    }

    public void loadThemeAttrs(Context context) {
        Resources.Theme theme = context.getTheme();
        favBeforeResId = resolveAttrResId(theme, AttrResources.uiFavBefore);
        favAfterResId = resolveAttrResId(theme, AttrResources.uiFavAfter);
        actionLogoResId = resolveAttrResId(theme, AttrResources.uiActionLogo);
        postPlaceholderResId = resolveAttrResId(theme, AttrResources.uiPostPlaceholder);
        pullToRefreshColorResId = resolveAttrResId(theme, AttrResources.uiPullToRefreshColor);
    }

    /**
     * With packageMismatch set, versionName "1.0" gives "Version: 1.0" followed by CRLF-separated
     * lines holding the package name and apiBaseUrl.
     */
    public String toDebugString() {
        String rs = "Version: " + versionName;
        if (packageMismatch) {
            rs += "\r\n" + packageName;
            rs += "\r\n" + apiBaseUrl;
        }
        return rs;
    }
}
