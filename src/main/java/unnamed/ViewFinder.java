/*
 * Wraps findViewById with casts to TextView, ImageView or Button; a missing id yields null, and a
 * view of another type throws ClassCastException at the cast.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewFinder {

    public static TextView findTextView(View v, int id) {
        return (TextView) v.findViewById(id);
    }

    public static ImageView findImageView(View v, int id) {
        return (ImageView) v.findViewById(id);
    }

    public static Button findButton(View v, int id) {
        return (Button) v.findViewById(id);
    }

}
