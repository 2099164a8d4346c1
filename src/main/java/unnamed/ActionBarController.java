/*
 * Drives the action bar's refresh and shuffle items. onCreateMenu inflates the menu and wires the
 * refresh item's action view to a RefreshListener. onPrepareMenu applies the two visibility flags,
 * and onMenuItemSelected turns settings and shuffle taps into events on the global bus. The
 * refresh spinner is shown or hidden by startRefresh and stopRefresh, which the bus handlers call
 * for start-loading and finish-loading events once register has subscribed the controller. Spinner
 * calls have no effect until onCreateMenu has stored the action view.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.manuelpeinado.refreshactionitem.ProgressIndicatorType;
import com.manuelpeinado.refreshactionitem.RefreshActionItem;
import com.evmevo.android.wrapper.otto.FinishLoadingEvent;
import com.evmevo.android.wrapper.otto.OpenSettingsEvent;
import com.evmevo.android.wrapper.otto.OpenShuffleEvent;
import com.evmevo.android.wrapper.otto.StartLoadingEvent;

public class ActionBarController {
  /**
   * Set only by onCreateMenu; RefreshListener also reads it directly and calls showProgress on it
   * without a null check.
   */
  RefreshActionItem refreshActionItem;
  private boolean refreshEnabled;
  private boolean shuffleEnabled;
  RefreshActionItemListener refreshListener;

  /**
   * Both items start visible, and the one listener instance is reused on every onCreateMenu call.
   */
  public ActionBarController() {
    shuffleEnabled = true;
    refreshEnabled = true;
    refreshListener = new RefreshListener(this);
  }

  /**
   * Does nothing until onCreateMenu has stored the action view.
   */
  public void startRefresh() {
    if (refreshActionItem != null) {
      refreshActionItem.showProgress(true);
    }
  }

  /**
   * Only stores the flag; the item's visibility changes on the next onPrepareMenu pass.
   */
  public void setRefreshEnabled(boolean enabled) {
    refreshEnabled = enabled;
  }

  public boolean onPrepareMenu(Menu menu) {
    // The menu must already hold both items, since the findItem results are used without a null
    // check.
    menu.findItem(IdResources.action_refresh).setVisible(refreshEnabled);
    menu.findItem(IdResources.action_shuffle).setVisible(shuffleEnabled);
    return true;
  }

  public boolean onCreateMenu(MenuInflater inflater, Menu menu) {
    inflater.inflate(MenuResources.main, menu);

    MenuItem refreshMenuItem = menu.findItem(IdResources.action_refresh);
    // The refresh item's action view must be a RefreshActionItem for this cast to succeed.
    RefreshActionItem actionItem = (RefreshActionItem) MenuItemCompat.getActionView(refreshMenuItem);
    refreshActionItem = actionItem;
    refreshActionItem.setMenuItem(refreshMenuItem);
    refreshActionItem.setProgressIndicatorType(ProgressIndicatorType.INDETERMINATE);
    refreshActionItem.setRefreshActionListener(refreshListener);

    return true;
  }

  /**
   * Returns false for any other id, so the caller can handle the item itself.
   */
  public boolean onMenuItemSelected(MenuItem menuItem) {
    boolean processed = true;
    int itemId = menuItem.getItemId();
    if (itemId == IdResources.action_settings) {
      BusRegistry.getGlobalBus().post(new OpenSettingsEvent());
    } else if (itemId == IdResources.action_shuffle) {
      BusRegistry.getGlobalBus().post(new OpenShuffleEvent());
    } else {
      processed = false;
    }
    return processed;
  }

  public void stopRefresh() {
    if (refreshActionItem != null) {
      refreshActionItem.showProgress(false);
    }
  }

  public void setShuffleEnabled(boolean enabled) {
    shuffleEnabled = enabled;
  }

  public void register() {
    BusRegistry.getGlobalBus().register(this);
  }

  public void unregister() {
    BusRegistry.postToGlobal(this);
  }

  @Subscribe
  public void onFinishLoading(FinishLoadingEvent event) {
    stopRefresh();
  }

  @Subscribe
  public void onStartLoading(StartLoadingEvent event) {
    startRefresh();
  }
}
