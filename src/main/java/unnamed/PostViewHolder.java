/*
 * Holds a row's text, image and button views; they are found once at inflation and stored as the
 * row's tag so reused rows can get them back.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.TextView;

import com.lordelio.android.common.widget.FitWidthImageView;

class PostViewHolder {
    
    TextView titleView;
    TextView timeView;
    FitWidthImageView imageView;
    ImageButton favButton;
    ImageButton shareButton;
    ImageButton downloadButton;
}
