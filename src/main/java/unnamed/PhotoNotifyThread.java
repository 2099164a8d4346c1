/*
 * Started by the image save helper once a copy succeeds. It turns the feed and post id back into
 * the saved file, then builds a file URI and a bitmap for the saved-photo notification.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

/**
 * Decodes the saved copy and posts the photo notification.
 */
class PhotoNotifyThread extends Thread {

  private final Context context;
  private final String feed;
  private final String postId;

  PhotoNotifyThread(Context context, String feed, String postId) {
    this.context = context;
    this.feed = feed;
    this.postId = postId;
  }

  @Override
  public void run() {
    // This is the same helper call the saver used, so both resolve to the same destination file.
    File destFile = ImageFileHelper.getPicturesImageFile(context, feed, postId);
    
    Uri uri = Uri.fromFile(destFile);
    Bitmap bitmap = BitmapFactory.decodeFile(destFile.getAbsolutePath());
    NotificationHelper.showPhotoSaved(context, uri, bitmap);
  }
}
