/*
 * Handles a tap on the refresh action item: it shows the spinner on the owning
 * ActionBarController's item and posts a PostRefreshEvent on the global bus.
 */
package unnamed;

import com.manuelpeinado.refreshactionitem.RefreshActionItem;
import com.evmevo.android.wrapper.otto.PostRefreshEvent;

class RefreshListener implements RefreshActionItemListener {
  final ActionBarController owner;

  RefreshListener(ActionBarController actionBarController) {
    owner = actionBarController;
  }

  @Override
  public void onRefreshActionItem(RefreshActionItem item) {
    // Relies on onCreateMenu having stored refreshActionItem; that is the same call that attaches
    // this listener.
    owner.refreshActionItem.showProgress(true);
    PostRefreshEvent event = new PostRefreshEvent();
    BusRegistry.getGlobalBus().post(event);
  }
}
