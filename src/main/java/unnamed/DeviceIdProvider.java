/*
 * Returns one random UUID string that stays the same until the app's private preferences are
 * cleared. The first call reads the id from SharedPreferences, or creates and stores a new one.
 * Later calls return the copy cached in a static field. The method is synchronized, so two threads
 * making the first call at once cannot produce two different ids.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIdProvider {
    private static String uniqueId = null;
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";

    public synchronized static String getUniqueId(Context context) {
        if (uniqueId == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
            uniqueId = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            if (uniqueId == null) {
                uniqueId = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, uniqueId);
                // commit() writes synchronously, so the id is stored before it is returned.
                editor.commit();
            }
        }

        return uniqueId;
    }

}
