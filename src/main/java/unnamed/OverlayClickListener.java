/*
 * Routes clicks on the post overlay's three buttons to the PostOverlayController that created it,
 * choosing by the clicked view's id. Favorite and share are delegated to controller methods, while
 * download saves the current image and plays a button animation here. It reads the controller's
 * package-private feed and postId fields directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class OverlayClickListener implements View.OnClickListener {
  final PostOverlayController controller;

  OverlayClickListener(PostOverlayController postOverlayController) {
    controller = postOverlayController;
  }

  @Override
  public void onClick(View view) {
    // Clicks are ignored until bindPost has set postId.
    if (controller.postId != null) {
      int viewId = view.getId();
      Context context = view.getContext();
      // Views whose id matches none of the three buttons fall through and do nothing.
      if (viewId == IdResources.favBtn) {
        controller.onFavoriteClicked(view);
      } else if (viewId == IdResources.shareBtn) {
        controller.onShareClicked(view);
      } else if (viewId == IdResources.downloadBtn) {
        ImageSaveHelper.saveImageToGallery(context, controller.feed, controller.postId);
        // The animation starts right after the save call returns, whatever that call did.
        Animation animation = AnimationUtils
          .loadAnimation(view.getContext(), AnimResources.anim_download_btn_translate);
        view.startAnimation(animation);
      }
    }
  }
}
