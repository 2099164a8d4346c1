/*
 * Manages the overlay for one displayed post. bindView stores the root view and attaches one
 * shared OverlayClickListener to the favorite, share and download buttons. bindPost records the
 * post and its feed, and refreshInfo redraws the time text and the favorite icon. Favorite state
 * is read from PostRepository by the feed and postId pair and toggled through ImageSaveHelper.
 * register subscribes to the bus named by busKey, so like and share events posted there act like
 * button taps, and then refreshes the display. While no view is bound, the find helpers return
 * null and refreshInfo does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evmevo.android.wrapper.otto.overlay.OverlayLikeEvent;
import com.evmevo.android.wrapper.otto.overlay.OverlayShareEvent;

public class PostOverlayController {
  private boolean visible;
  private View view;
  /**
   * Package-private so OverlayClickListener can pass them to the image save.
   */
  String feed;
  String postId;
  private PostItemModel postInfo;
  private String busKey;
  private View.OnClickListener clickListener;

  public PostOverlayController(String busKey) {
    visible = true;
    clickListener = new OverlayClickListener(this);
    this.busKey = busKey;
  }

  /**
   * Returns null when no view is bound or no view has the id.
   */
  private ImageButton findImageButton(int id) {
    return view == null ? null : (ImageButton) view.findViewById(id);
  }

  /**
   * Sets the text on the found TextView as a side effect and returns it; the result is null when
   * no view is bound or the id is missing.
   */
  private TextView findTextView(int id, String text) {
    TextView textView;
    if (view == null) {
      textView = null;
    } else {
      textView = (TextView) view.findViewById(id);
      if (textView != null) {
        textView.setText(text);
      }
    }
    return textView;
  }

  /**
   * button must not be null; the icon shows the "after" drawable when the post is in the feed's
   * list.
   */
  private void updateFavoriteIcon(ImageButton button) {
    PostRepository repo = PostRepository.getInstance();
    // Checked with feed as the list and postId as the id, the same pair onFavoriteClicked uses.
    if (repo.isPostInList(feed, postId)) {
      button.setImageResource(DrawableResources.ic_fav_invert_after);
    } else {
      button.setImageResource(DrawableResources.ic_fav_invert_before);
    }
  }

  /**
   * Toggles the post in the list, then redraws the icon for the new state and animates only when
   * the post is now in the list.
   */
  final void onFavoriteClicked(View view) {
    ImageSaveHelper.toggleLike(feed, postId);

    // The icon and the animation read the state back from PostRepository after the toggle, instead
    // of assuming it flipped.
    updateFavoriteIcon((ImageButton) view);

    if (PostRepository.getInstance().isPostInList(feed, postId)) {
      Animation animation = AnimationUtils
        .loadAnimation(view.getContext(), AnimResources.anim_fav_btn_scale);
      view.startAnimation(animation);
    }
  }

  private void refreshInfo() {
    if (view != null) {
      Context context = view.getContext();
      // With no post bound, the time text is set to an empty string.
      String timeAgo = postInfo == null ? "" : postInfo.getTimeAgo(context);
      findTextView(IdResources.timeInfo, timeAgo);
      ImageButton imageButton = findImageButton(IdResources.favBtn);
      updateFavoriteIcon(imageButton);
    }
  }

  final void onShareClicked(View view) {
    if (postId != null) {
      ImageSaveHelper.shareImage(view.getContext(), feed, postId);
    }
  }

  /**
   * The refresh after subscribing makes the icon match the repository, even if the list changed
   * while this controller was unregistered.
   */
  public void register() {
    BusRegistry.getBus(busKey).register(this);
    refreshInfo();
  }

  public void unregister() {
    BusRegistry.getBus(busKey).unregister(this);
  }

  /**
   * Passing null clears the stored view, so later refreshes and bus events do nothing. All three
   * buttons must exist in root, because the findViewById results are used unchecked.
   */
  public void bindView(View root) {
    view = root;

    if (root != null) {
      ImageButton favBtn = (ImageButton) root.findViewById(IdResources.favBtn);
      favBtn.setOnClickListener(clickListener);

      updateFavoriteIcon(favBtn);

      ImageButton shareBtn = (ImageButton) root.findViewById(IdResources.shareBtn);
      shareBtn.setOnClickListener(clickListener);

      ImageButton downloadBtn = (ImageButton) root.findViewById(IdResources.downloadBtn);
      downloadBtn.setOnClickListener(clickListener);
    }
  }

  /**
   * Each new binding re-renders the time and favorite icon through refreshInfo.
   */
  public void bindPost(PostItemModel postRef, String feed) {
    postInfo = postRef;
    this.feed = feed;
    // Without a post, postId becomes "" rather than null, so clicks and bus handlers still run.
    postId = postRef == null ? "" : postRef.getPostId();
    refreshInfo();
  }

  @Subscribe
  public void onPostLike(OverlayLikeEvent event) {
    if (view != null && postId != null) {
      onFavoriteClicked(view.findViewById(IdResources.favBtn));
    }
  }

  @Subscribe
  public void onPostShare(OverlayShareEvent event) {
    if (view != null && postId != null) {
      onShareClicked(view.findViewById(IdResources.shareBtn));
    }
  }
}
