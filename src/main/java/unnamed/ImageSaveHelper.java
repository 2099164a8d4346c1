/*
 * Static helpers for the post image actions: toggling a post's like state, copying the downloaded
 * image into the public pictures location, and sharing its path. Saving reports its outcome with a
 * toast. On success it also hands off to a background thread that posts a notification showing the
 * photo.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class ImageSaveHelper {
    
    public static void showToast(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_LONG).show();
    }
    
    public static void toggleLike(String feed, String postId) {
        // The repository returns the post's new state, and that is the value logged.
        boolean liked = PostRepository.getInstance().togglePostInList(feed, postId);
        Logger.logStarToggle(liked, feed);
    }
    
    /**
     * Returns true only after the copy and scan succeed. A null context, an image not yet present
     * in the local file, or an IOException all return false.
     */
    public static boolean saveImageToGallery(Context context, final String feed, final String postId) {
        boolean isSaved = false;
        if (context == null) return isSaved;
        
        Logger.logDownloaded(postId);
        
        File imageFile = ImageFileHelper.getImageFile(context, feed, postId);
        
        if(imageFile.exists()) {
            File destFile = ImageFileHelper.getPicturesImageFile(context, feed, postId);
            try {
                FileUtils.copyFile(imageFile, destFile);
                ImageFileHelper.scanMediaFile(context, destFile.getAbsolutePath());
                showToast(context, StringResources.success_save_image);

                // Decoding the saved file for the notification runs off the calling thread.
                Thread thread = new PhotoNotifyThread(context, feed, postId);
                thread.start();
                
                isSaved = true;
            } catch(IOException e) {
                showToast(context, StringResources.error_save_image_fail);
            }
        } else {
            showToast(context, StringResources.error_image_not_downloaded);
        }
        
        return isSaved;
    }
    
    public static void shareImage(Context context, String feed, String postId) {
        if (context == null) return;
        
        Logger.logShared(postId);
        
        String shareUrl = ImageFileHelper.buildImagePath(context, feed, postId);

        String title = context.getString(StringResources.share_title);
        // The share is built from the title and the image path, with a null message.
        String shareMessage = null;
        
        Intent shareIntent = ShareIntents.create(title, shareUrl, shareMessage, null);
        context.startActivity(shareIntent);
    }
}
