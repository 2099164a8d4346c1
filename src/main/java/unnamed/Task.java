/*
 * Base for queued work: a task takes its callback ID from the incoming intent and puts it on every
 * intent it builds, so that its replies reach the matching callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class Task {

    public static String CALLBACK_KEY = "callback_key";
    private int id;

    public abstract void execute(Context context);

    public void readIntent(Intent intent) {
        if (intent != null) {
            this.id = intent.getIntExtra(CALLBACK_KEY, -1);
        }
    }

    public Intent createIntent() {
        Intent intent = new Intent();
        intent.putExtra(CALLBACK_KEY, getId());
        return intent;
    }

    public int getId() {
        return this.id;
    }
}
