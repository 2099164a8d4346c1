package unnamed;

import com.evmevo.android.wrapper.otto.GoListTopEvent;
import com.evmevo.android.wrapper.ui.MainActivity;

public class GoListTopListener implements abg {

    final MainActivity activity;

    public GoListTopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        // Forwards the given index to every listener on the global bus.
        EventBus.getGlobalBus().post(new GoListTopEvent(i));
    }
}
