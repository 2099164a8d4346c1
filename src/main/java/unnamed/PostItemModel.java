/*
 * Wraps one post and its feed for a list row, deriving the title, relative time, image size and
 * image path. It asks the bitmap loader for the image, passing a bundle that identifies the post.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.evmevo.android.wrapper.db.Post;

public class PostItemModel {

    public Post post;
    public String feed;
    /**
     * Built once in the constructor; post_id and feed are the keys PostAdapterHandler reads back
     * to refetch the post.
     */
    private Bundle args;

    /**
     * One day in milliseconds: 3600 × 24 × 1000 = 86,400,000.
     */
    final long maxAgeMillis = 3600*24*1000L;

    /**
     * p must not be null, because its id is read here.
     */
    public PostItemModel(Post p, String f){
        super();

        post = p;
        feed = f;
        args = new Bundle();
        args.putString("post_id", post.getPostId());
        args.putString("feed", feed);
    }

    private boolean hasOriginal(){
        return post != null && post.getOriginal() != null;
    }

    public Bitmap loadBitmap(Context context, Handler handler){
        String imagePath = getImagePath(context);
        return BitmapLoader.getInstance().getBitmap(imagePath, handler, args, 1);
    }

    public String getPostId(){
        return post.getPostId();

    }

    public String getImagePath(Context c){
        return ImageFileHelper.buildImagePath(c, feed, getPostId());
    }

    public int getImageWidth(){
        // Falls back to 1 rather than 0 when the post has no original.
        return hasOriginal() ? post.getOriginal().getWidth() : 1;
    }

    public String getTimeAgo(Context context){
        // The timestamp is in seconds, so it is scaled to milliseconds; a post from 25 hours ago
        // is past maxAgeMillis and gets an empty string.
        long ts = 1000L * (long) post.getTimestamp();
        long timeDiff = System.currentTimeMillis() - ts;
        if(timeDiff > maxAgeMillis){
            return "";
        }
        TimeAgoFormatter ago = new TimeAgoFormatter(context);
        return ago.format(ts);
    }

    public int getImageHeight(){
        return hasOriginal() ? post.getOriginal().getHeight() : 1;
    }

    public String getTitle(){

        String title = "post is null";

        if(post != null){
            // With no original, the description gets a suffix noting it; with a null post the
            // fixed text above is kept.
            if(post.getOriginal() == null){
                String desc = post.getDescription();

                title = desc + " (original is null)";
            }else{
                title = post.getDescription();
            }
        }

        return title;
    }
}
