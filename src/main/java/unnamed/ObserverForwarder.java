/*
 * Passes each change notice from the wrapped adapter on to its LoadingAdapter, which then notifies
 * its own observers.
 */
package unnamed;

import android.database.DataSetObserver;

class ObserverForwarder extends DataSetObserver {

    final LoadingAdapter owner;

    ObserverForwarder(LoadingAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        this.owner.notifyDataSetChanged();
    }
}
