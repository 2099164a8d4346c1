/*
 * Base for broadcast callbacks; each new instance takes the next ID from a static counter shared
 * by all subclasses.
 */
package unnamed;

import android.content.Intent;

public abstract class IntentCallback {

    private static int counter = 0;
    private int id = counter++;

    public int getId() {
        return this.id;
    }

    public abstract void onBroadcast(Intent intent);
}
