package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * View helpers: fading out a loading layer and setting a background on any SDK level.
 */
public class ViewUtils {

    /**
     * Fades the view out and hides it; the listener, if any, hears the fade's start and end.
     */
    public static void hideLoading(View view, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), AnimResources.fade_out);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    public static void setBackground(View view, Drawable background) {
        // setBackground exists from Jelly Bean on; older versions have only setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }
}
