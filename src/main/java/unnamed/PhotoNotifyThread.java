package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

/**
 * Decodes the saved copy and posts the photo notification. folder and fileName are the feed and
 * post id passed to ImageFileHelper.
 */
class PhotoNotifyThread extends Thread {

  private final Context context;
  private final String folder;
  private final String fileName;

  PhotoNotifyThread(Context context, String folder, String fileName) {
    this.context = context;
    this.folder = folder;
    this.fileName = fileName;
  }

  @Override
  public void run() {
    File destFile = ImageFileHelper.getPicturesImageFile(context, folder, fileName);
    
    Uri uri = Uri.fromFile(destFile);
    // decodeFile returns null if the file cannot be decoded, and that value is passed on as is.
    Bitmap bitmap = BitmapFactory.decodeFile(destFile.getAbsolutePath());
    NotificationHelper.showPhotoSaved(context, uri, bitmap);
  }
}
