/*
 * Wraps a PostListAdapter and, while loading is shown, adds one row after its items that shows a
 * spinning throbber. Item views and view types are passed through to the wrapped adapter, with its
 * types shifted up by one so that type 0 is left for the loading row. An ObserverForwarder
 * registered in the constructor passes every change in the wrapped adapter on as a change to this
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lordelio.android.common.widget.RotatingImageView;

public class LoadingAdapter extends BaseAdapter {

    private PostListAdapter adapter;
    private boolean showLoading;
    DataSetObserver observer;

    public LoadingAdapter(PostListAdapter adapter) {
        this.observer = new ObserverForwarder(this);
        this.showLoading = true;
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(this.observer);
    }

    public void setLoadingShown(boolean show) {
        this.showLoading = show;
        notifyDataSetChanged();
    }

    public int getCount() {
        int count = this.adapter.getCount();
        // Example: 5 wrapped items give a count of 6 while loading is shown and 5 when it is
        // hidden.
        int i = showLoading ? 1 : 0;
        return count + i;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public int getItemViewType(int position) {
        // Example: wrapped type 0 becomes 1 and type 2 becomes 3, matching the one extra type
        // counted in getViewTypeCount.
        return isLoadingPosition(position) ? 0 : this.adapter.getItemViewType(position) + 1;
    }

    public int getViewTypeCount() {
        return 1 + this.adapter.getViewTypeCount();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LoadingViewHolder holder;
        // A recycled view of type 0 is always a loading row, so its tag is a LoadingViewHolder,
        // and the rotation is restarted each time the row is bound.
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                LayoutInflater li = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = li.inflate(LayoutIds.post_list_pending, null);
                holder = new LoadingViewHolder(this);
                holder.throbber = (RotatingImageView) view.findViewById(IdResources.throbber);
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (LoadingViewHolder) convertView.getTag();
            }
            holder.throbber.startRotation();
        } else {
            convertView = this.adapter.getView(position, convertView, parent);
        }
        return convertView;
    }

    // The extra row after the wrapped adapter's items shows the loading indicator
    public boolean isLoadingPosition(int position) {
        return position == this.adapter.getCount();
    }
}
