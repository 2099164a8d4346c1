package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.manuelpeinado.refreshactionitem.RefreshActionItem;
import com.evmevo.android.wrapper.otto.FinishLoadingEvent;
import com.evmevo.android.wrapper.otto.OpenSettingsEvent;
import com.evmevo.android.wrapper.otto.OpenShuffleEvent;
import com.evmevo.android.wrapper.otto.StartLoadingEvent;

/**
 * Keeps the refresh and shuffle items of the main menu and drives the refresh spinner from loading
 * events on the global bus.
 */
public class ActionBarController {
  RefreshActionItem refreshActionItem;
  private boolean refreshEnabled;
  private boolean shuffleEnabled;
  us refreshListener;

  public ActionBarController() {
    shuffleEnabled = true;
    refreshEnabled = true;
    refreshListener = new RefreshListener(this);
  }

  public void startRefresh() {
    // Does nothing until onCreateMenu has attached the refresh item.
    if (refreshActionItem != null) {
      refreshActionItem.a(true);
    }
  }

  /**
   * Takes effect the next time the menu is prepared.
   */
  public void setRefreshEnabled(boolean enabled) {
    refreshEnabled = enabled;
  }

  /**
   * The menu must already hold both items, or findItem returns null and setVisible throws.
   */
  public boolean onPrepareMenu(Menu menu) {
    menu.findItem(IdResources.action_refresh).setVisible(refreshEnabled);
    menu.findItem(IdResources.action_shuffle).setVisible(shuffleEnabled);
    return true;
  }

  public boolean onCreateMenu(MenuInflater inflater, Menu menu) {
    inflater.inflate(LayoutResources.main, menu);

    MenuItem refreshMenuItem = menu.findItem(IdResources.action_refresh);
    RefreshActionItem actionItem = (RefreshActionItem) dz.a(refreshMenuItem);
    // Set before the listener is attached, since RefreshListener reads this field directly.
    refreshActionItem = actionItem;
    refreshActionItem.setMenuItem(refreshMenuItem);
    refreshActionItem.setProgressIndicatorType(uk_2.INDETERMINATE);
    refreshActionItem.setRefreshActionListener(refreshListener);

    return true;
  }

  public boolean onMenuItemSelected(MenuItem menuItem) {
    boolean processed = true;
    int size = menuItem.getItemId();
    if (size == IdResources.action_settings) {
      EventBus.getGlobalBus().c(new OpenSettingsEvent());
    } else if (size == IdResources.action_shuffle) {
      EventBus.getGlobalBus().c(new OpenShuffleEvent());
    } else {
      // false hands every other item back to the caller.
      processed = false;
    }
    return processed;
  }

  public void stopRefresh() {
    if (refreshActionItem != null) {
      refreshActionItem.a(false);
    }
  }

  public void setShuffleEnabled(boolean enabled) {
    shuffleEnabled = enabled;
  }

  public void register() {
    EventBus.getGlobalBus().a(this);
  }

  public void unregister() {
    EventBus.postToGlobal(this);
  }

  @wy
  public void onFinishLoading(FinishLoadingEvent event) {
    stopRefresh();
  }

  @wy
  public void onStartLoading(StartLoadingEvent event) {
    startRefresh();
  }
}
