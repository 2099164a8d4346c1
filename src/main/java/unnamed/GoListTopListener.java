/*
 * Turns a tap on the page indicator's centred title into a GoListTopEvent carrying that page
 * index, posted on the global bus.
 */
package unnamed;

import com.viewpagerindicator.TitlePageIndicator;
import com.evmevo.android.wrapper.otto.GoListTopEvent;
import com.evmevo.android.wrapper.ui.MainActivity;

public class GoListTopListener implements TitlePageIndicator.OnCenterItemClickListener {

    final MainActivity activity;

    public GoListTopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCenterItemClick(int i) {
        BusRegistry.getGlobalBus().post(new GoListTopEvent(i));
    }
}
