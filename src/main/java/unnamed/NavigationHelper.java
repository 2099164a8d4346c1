/*
 * Starts two kinds of navigation from any context: viewing the app's store page through a link
 * read from a string resource, and opening the post overlay activity for one post.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evmevo.android.wrapper.ui.PostOverlayActivity;

public class NavigationHelper {

  public static void openPlayStore(Context context) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(StringResources.play_store_path))));
    } catch(ActivityNotFoundException e) {
      // ignored when no app can open the link
    }
  }

  public static void openPostOverlay(Context context, String parentFeed, String feed, String postId, String scope) {
    Intent intent = new Intent(context, PostOverlayActivity.class);
    // The parent feed goes under "feed" and the shown post's feed under "target_feed". The same
    // scope value fills both scope extras.
    intent.putExtra("feed", parentFeed);
    intent.putExtra("target_feed", feed);
    intent.putExtra("post_id", postId);
    intent.putExtra("scope", scope);
    intent.putExtra("parent_scope", scope);
    context.startActivity(intent);
  }
}
