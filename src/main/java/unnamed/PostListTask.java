/*
 * Fetches a page of posts for a feed from the API, stores them locally under a cache key, then
 * broadcasts the outcome. The factories fix the request mode: newList keys the cache by feed and
 * takes the given mode and references, while newRandom sets mode 4 and takes the given key.
 * createUrl builds the query from the mode. handleResponse can clear the cached list first, then
 * saves each post's images, the post and its list entry. Both outcome broadcasts carry command 100
 * and a success flag on the inherited callback intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evmevo.android.wrapper.db.Image;
import com.evmevo.android.wrapper.db.Post;
import com.evmevo.android.wrapper.db.PostListType;
import com.evmevo.android.wrapper.model.api.ApiImage;
import com.evmevo.android.wrapper.model.api.ApiPost;
import com.evmevo.android.wrapper.model.api.ApiPostList;
import com.evmevo.android.wrapper.model.api.ApiResponse;
import com.evmevo.android.wrapper.service.TaskQueueService;
import com.github.kevinsawicki.http.HttpRequest;

public class PostListTask extends ApiTask {

    private String feed;
    private int count;
    private String olderRef;
    private String newerRef;
    private int mode;
    private boolean clearData;
    private String cacheKey;

    public static PostListTask newRandom(String feed, int count, String cacheKey, boolean clearData) {
        PostListTask instance = new PostListTask();
        instance.feed = feed;
        instance.count = count;
        instance.olderRef = "";
        instance.cacheKey = cacheKey;
        instance.mode = 4;
        instance.clearData = clearData;
        return instance;
    }

    public static PostListTask newList(String feed, String sortOrder, int count, int mode, String olderThan, String newerThan, boolean clearData) {
        PostListTask instance = new PostListTask();
        instance.feed = feed;
        instance.cacheKey = feed;
        instance.count = count;
        instance.mode = mode;
        instance.olderRef = olderThan;
        instance.newerRef = newerThan;
        instance.clearData = clearData;
        return instance;
    }

    @Override
    public ApiResponse parseResponse(String response) {
        // The body is read as a post list and cast to ApiResponse; a null result makes execute
        // report failure.
        return (ApiResponse) SerializationHelper.deserialize(response, ApiPostList.class);
    }

    @Override
    public void handleResponse(ApiResponse response) {
        if (response != null && response.success()) {
            // Clearing happens only after a successful response, so a failed request leaves the
            // cached list as it was.
            if (clearData) {
                PostRepository.getInstance().clearList(cacheKey);
            }
            ApiPostList list = (ApiPostList) response;
            ApiPost[] posts = list.data.posts;
            int count = posts.length;
            if (count == 0) {
                Logger.logEmptyList("request url: " + getUrl());
            }
            // One list type per cache key is looked up or created, then shared by every post saved
            // from this response.
            PostListType postListType = PostRepository.getInstance().findOrCreatePostListType(cacheKey);
            for (int i = 0; i < count; i++) {
                ApiPost apiPost = posts[i];
                ApiImage original = apiPost.image.original;
                ApiImage thumb = apiPost.image.thumbnail;
                // Images are found or created by URL and size before the post is saved, so the
                // post can refer to both.
                Image originalImage = PostRepository.getInstance().findOrCreateImage(original.url, original.width, original.height);
                Image thumbImage = PostRepository.getInstance().findOrCreateImage(thumb.url, thumb.width, thumb.height);
                Post post = PostRepository.getInstance().savePost(apiPost, originalImage, thumbImage, postListType);
                PostRepository.getInstance().savePostListItem(post, postListType);
            }
        }
    }

    @Override
    public void onFailure(Context context) {
        Intent intent = createIntent();
        intent.putExtra("success", false);
        intent.putExtra(TaskQueueService.commandKey, 100);
        context.sendBroadcast(intent);
    }

    @Override
    public void onSuccess(Context context) {
        Intent intent = createIntent();
        intent.putExtra("success", true);
        intent.putExtra(TaskQueueService.commandKey, 100);
        context.sendBroadcast(intent);
    }

    public boolean equals(Object task) {
        if (task == null || !(task instanceof PostListTask)) {
            return false;
        }
        PostListTask postListTask = (PostListTask) task;
        // Equality ignores count, references and cache key, so any two tasks with the same feed
        // and mode compare equal.
        return this.feed.equals(postListTask.feed) && this.mode == postListTask.mode;
    }

    @Override
    protected HttpRequest createRequest(Context context) {
        HttpRequest request = HttpRequest.get(resolveUrl(context));
        configureRequest(request, context);
        return request;
    }

    @Override
    protected String createUrl(Context context) {
        String urlBase = AppConfig.getInstance().apiBaseUrl;
        // Every mode sends feed, pretty=1 and count. Mode 1 adds ref set to the older reference
        // with dir=desc, mode 2 adds ref set to the newer reference with dir=asc, and mode 4 adds
        // sort=random. Any other mode sends nothing more.
        return (this.mode == 1) ? urlBase + "/v2/wrapper-app-post-list?feed=" + this.feed + "&pretty=1&count=" + this.count + "&ref=" + this.olderRef + "&dir=desc" : (this.mode == 2) ? urlBase + "/v2/wrapper-app-post-list?feed=" + this.feed + "&pretty=1&count=" + this.count + "&ref=" + this.newerRef + "&dir=asc" : (this.mode == 4) ? urlBase + "/v2/wrapper-app-post-list?feed=" + this.feed + "&pretty=1&count=" + this.count + "&sort=random" : urlBase + "/v2/wrapper-app-post-list?feed=" + this.feed + "&pretty=1&count=" + this.count;
    }
}
