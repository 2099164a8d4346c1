/*
 * Keeps the in-memory list of posts for one feed, fills it from the local database and asks its
 * PostFetcher for more pages. Each request goes out through the fetcher with a callback:
 * LoadMoreCallback appends the next page, and InitListCallback reloads everything after a clear
 * request. The setters for scope, feed and direction return this so they can be chained. They must
 * run before any loading, because the callbacks read feed, targetFeed, ascending and scope.
 * register and unregister only pass through to the fetcher.
 */
package unnamed;

import android.content.Context;

import com.evmevo.android.wrapper.db.Post;
import com.evmevo.android.wrapper.db.PostListItem;

import java.util.ArrayList;
import java.util.List;

public class PostListManager {

    /**
     * Holds PostItemModel entries in display order. Every accessor casts to PostItemModel, so
     * nothing else may be added.
     */
    List items;
    /**
     * Feed named in fetch requests; it is also stored on each item added to the list.
     */
    String feed;
    /**
     * Feed whose stored list entries are read back from the database.
     */
    String targetFeed;
    boolean ascending;
    PostFetcher fetcher;
    /**
     * Names the bus that the callbacks post their finish events on.
     */
    String scope;

    public PostListManager(Context context) {
        this.fetcher = new PostFetcher(context);
        this.items = new ArrayList();
        this.ascending = false;
    }

    /**
     * Compares post IDs in a linear scan, so each duplicate check costs one pass over the whole
     * list.
     */
    private boolean containsPost(Post post) {
        for (Object o : items) {
            PostItemModel postRef = (PostItemModel) o;
            if (postRef.getPostId().equals(post.getPostId())) {
                return true;
            }
        }
        return false;
    }

    public int addItems(PostListItem[] results) {
        return addNewItems(results, true);
    }

    /**
     * Appends each post in order, tagged with the current feed. With skipIfExists, post IDs
     * already present are dropped. Returns how many were added.
     */
    public int addNewItems(PostListItem[] results, boolean skipIfExists) {
        int count = 0;
        synchronized (this.items) {
            // results must not be null, and an empty array adds nothing and returns 0. Example:
            // with A and B present, results A, C, C with skipIfExists skip A, add C, then skip the
            // second C because the first is now in the list, returning 1.
            for (PostListItem postListItem : results) {
                if (skipIfExists && containsPost(postListItem.getPost())) {
                    continue;
                } else {
                    this.items.add(new PostItemModel(postListItem.getPost(), feed));
                    count += 1;
                }
            }
        }
        return count;
    }

    public PostListManager setScope(String scope) {
        this.scope = scope;
        return this;
    }

    public PostListManager setFeedParams(String feed, String targetFeed) {
        this.feed = feed;
        this.targetFeed = targetFeed;
        return this;
    }

    public PostListManager setAscending(boolean ascending) {
        this.ascending = ascending;
        return this;
    }

    public PostItemModel getItem(int position) {
        // Any position out of range, including -1, yields null instead of throwing.
        return (position < 0 || position >= getItems().size()) ? null : (PostItemModel) getItems().get(position);
    }

    public void register() {
        this.fetcher.register();
    }

    public String getItemKey(int position) {
        PostItemModel item = getItem(position);
        return item != null ? item.getPostId() : null;
    }

    public void unregister() {
        this.fetcher.unregister();
    }

    /**
     * Requests pages of 10. Ascending lists page by feed alone; other lists also pass the last
     * loaded post ID.
     */
    public void loadMore(String lastKey) {
        LoadMoreCallback callback = new LoadMoreCallback(this);
        if (this.ascending) {
            PostFetcher fetcher = getFetcher();
            fetcher.sendPageRequest(this.feed, 10, callback);
            return;
        }
        getFetcher().sendFeedRequest(this.feed, 10, lastKey, callback);
    }

    public List getItems() {
        return this.items;
    }

    public int indexOfKey(String key) {
        // A null key matches nothing; otherwise the index of the first item with that post ID is
        // returned.
        if (key == null) {
            return -1;
        }
        int count = this.items.size();
        for (int i = 0; i < count; i++) {
            if (key.equals(((PostItemModel) this.items.get(i)).getPostId())) {
                return i;
            }
        }
        return -1;
    }

    public PostFetcher getFetcher() {
        return this.fetcher;
    }

    public void loadAfterLast() {
        // With an empty list the key is null, and non-ascending loads pass that null on to the
        // fetcher.
        loadMore(getLastKey());
    }

    public void loadNewer() {
        // Asks for a first page of 10 with the clear flag set; when it completes, InitListCallback
        // replaces the list from the database.
        getFetcher().sendClearRequest(this.feed, 10, true, new InitListCallback(this));
    }

    public void clearItems() {
        this.items.clear();
    }

    /**
     * Replaces the in-memory list with everything stored for targetFeed, read in the current
     * direction.
     */
    public void reloadFromDb() {
        // The query completes before the list is cleared, and addItems drops any repeated post IDs
        // from its result.
        boolean useTimestamp = this.ascending;
        PostListItem[] items = PostRepository.getInstance().queryAllPostListItems(this.targetFeed, useTimestamp, 0);
        clearItems();
        addItems(items);
    }

    public PostItemModel getLastItem() {
        return this.items.size() > 0 ? (PostItemModel) this.items.get(this.items.size() - 1) : null;
    }

    public String getLastKey() {
        PostItemModel post = getLastItem();
        return post == null ? null : post.getPostId();
    }

    public int getCount() {
        return getItems().size();
    }
}
