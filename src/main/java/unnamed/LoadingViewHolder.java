/*
 * Holds the throbber view of a loading row, kept as that row's view tag.
 */
package unnamed;

import com.lordelio.android.common.widget.RotatingImageView;

class LoadingViewHolder {

    final LoadingAdapter owner;
    RotatingImageView throbber;

    LoadingViewHolder(LoadingAdapter owner) {
        this.owner = owner;
    }
}
