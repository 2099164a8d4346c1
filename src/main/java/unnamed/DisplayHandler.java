/*
 * For every message it receives, whatever its content, this handler asks the main activity to
 * display its broadcast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.evmevo.android.wrapper.ui.MainActivity;

public class DisplayHandler extends Handler {

    final MainActivity activity;

    public DisplayHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.displayBroadcast();
    }
}
