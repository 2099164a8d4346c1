package unnamed;

import com.manuelpeinado.refreshactionitem.RefreshActionItem;
import com.evmevo.android.wrapper.otto.PostRefreshEvent;

class RefreshListener implements us {
  final ActionBarController owner;

  RefreshListener(ActionBarController actionBarController) {
    owner = actionBarController;
  }

  @Override
  public void a(RefreshActionItem item) {
    // Shows progress at once, then asks for a refresh on the global bus.
    owner.refreshActionItem.a(true);
    PostRefreshEvent event = new PostRefreshEvent();
    EventBus.getGlobalBus().c(event);
  }
}
