/*
 * Declares one callback method that is handed a RefreshActionItem.
 */
package unnamed;

import com.manuelpeinado.refreshactionitem.RefreshActionItem;

public interface RefreshActionItemListener {
	void onRefreshActionItem(RefreshActionItem item);
}
