/*
 * Both action strings are built at class load from packageName's initial value, so reassigning
 * packageName later leaves them unchanged.
 */
package unnamed;

public class AppConstants {

    public static String packageName = "com.example.android.wrapper";

    public static final String API_CALLBACK_ACTION = packageName + ".API_CALLBACK";
    public static final String IMAGE_DOWNLOAD_CALLBACK_ACTION = packageName + ".IMAGE_DOWNLOAD_CALLBACK";

    public static String DATABASE_NAME = "wrapper.db";
}
