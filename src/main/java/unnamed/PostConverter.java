/*
 * Maps an API post to the stored Post model, and a stored Post to a list entry, without saving
 * either.
 */
package unnamed;

import com.evmevo.android.wrapper.db.Image;
import com.evmevo.android.wrapper.db.Post;
import com.evmevo.android.wrapper.db.PostListItem;
import com.evmevo.android.wrapper.db.PostListType;
import com.evmevo.android.wrapper.model.api.ApiPost;

public class PostConverter {

    public static Post toPost(ApiPost apiPost, Image original, Image thumb, PostListType postListType) {
        Post post = new Post();
        post.setPostId(apiPost.id);
        post.setDescription(apiPost.text);
        post.setTimestamp(Integer.valueOf(apiPost.timestamp));
        post.setOriginal(original);
        post.setThumbnail(thumb);
        post.setPostListType(postListType);
        return post;
    }

    public static PostListItem toListItem(Post post, PostListType postListType) {
        PostListItem listItem = new PostListItem();
        listItem.setPost(post);
        // The entry keeps its own copy of the post's timestamp, next to the reference to the post.
        listItem.setTimestamp(post.getTimestamp());
        listItem.setPostListType(postListType);
        return listItem;
    }
}
