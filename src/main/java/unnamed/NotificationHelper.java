/*
 * Posts the app's two notifications through NotificationCompat: a reminder that opens the main
 * activity, and a saved-photo notice that shows the image as a big picture and opens it in an
 * image viewer. Both use the same logo as small and large icon, cancel themselves on tap, and
 * reuse the title as ticker text.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.evmevo.android.wrapper.ui.MainActivity;

public class NotificationHelper {
  
  public static void showFunReminder(Context context) {
    // The cast assumes the logo drawable is a bitmap drawable.
    Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(DrawableResources.ic_notification_logo_fff)).getBitmap();
    
    String title = context.getString(StringResources.notification_fun_reminder_title);
    String text = context.getString(StringResources.notification_fun_reminder_content);
    
    NotificationCompat.Builder nb = new NotificationCompat.Builder(context)
        .setSmallIcon(DrawableResources.ic_notification_logo_fff)
        .setLargeIcon(bitmap)
        .setAutoCancel(true)
        .setContentTitle(title)
        .setContentText(text);

    nb.setTicker(title);
    
    Intent intent = new Intent(context, MainActivity.class);
    // This extra tells the main activity that it was launched from this notification.
    intent.putExtra("from_notification", true);
    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
    // request code and intent.
    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    
    nb.setContentIntent(contentIntent);
    
    NotificationManager nm = getNotificationManager(context);
    // Both methods post with id 0, so a new notification of either kind replaces the one currently
    // shown.
    nm.notify(0, nb.build());
  }
  
  public static void showPhotoSaved(Context context, Uri uri, Bitmap bitmap) {
    Bitmap largeIcon = ((BitmapDrawable) context.getResources().getDrawable(DrawableResources.ic_notification_logo_fff)).getBitmap();
    
    String title = context.getString(StringResources.notification_photo_saved);
    String text = context.getString(StringResources.notification_click_to_view_photo);
    
    NotificationCompat.Builder nb = new NotificationCompat.Builder(context)
        .setSmallIcon(DrawableResources.ic_notification_logo_fff)
        .setLargeIcon(largeIcon)
        .setAutoCancel(true)
        .setContentTitle(title)
        .setContentText(text);

    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
    // The bitmap comes from the caller. The photo-save thread decodes the saved file to produce
    // it.
    style.bigPicture(bitmap);
    
    nb.setStyle(style);
    
    nb.setTicker(title);
    
    Intent intent = new Intent();
    intent.setAction(android.content.Intent.ACTION_VIEW);
    intent.setDataAndType(uri, "image/*");
    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    
    nb.setContentIntent(contentIntent);
    NotificationManager nm = getNotificationManager(context);
    nm.notify(0, nb.build());
  }
  
  public static NotificationManager getNotificationManager(Context context) {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }
}
