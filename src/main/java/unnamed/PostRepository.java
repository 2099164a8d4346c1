/*
 * Singleton persistence layer over a greenDAO session, holding three kinds of data. First, string
 * key/value options, with int and long wrappers, used for settings, launch counts and prompt
 * timing. Second, posts and images from the API, deduplicated by their keys. Third, named lists of
 * posts, where each list is a PostListType and membership is a PostListItem row linking a post to
 * it. Liked lists are named by passing a source mode through AppConfig.appendLikeSuffix, and their
 * post ids are cached in listCache until an add or remove invalidates them. init must run before
 * any query method, since all of them go through daoSession.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.evmevo.android.wrapper.db.AppOption;
import com.evmevo.android.wrapper.db.AppOptionKeys;
import com.evmevo.android.wrapper.db.AppOptionDao;
import com.evmevo.android.wrapper.db.DaoMaster;
import com.evmevo.android.wrapper.db.DaoSession;
import com.evmevo.android.wrapper.db.DatabaseHelper;
import com.evmevo.android.wrapper.db.Image;
import com.evmevo.android.wrapper.db.ImageDao;
import com.evmevo.android.wrapper.db.Post;
import com.evmevo.android.wrapper.db.PostDao;
import com.evmevo.android.wrapper.db.PostListItem;
import com.evmevo.android.wrapper.db.PostListItemDao;
import com.evmevo.android.wrapper.db.PostListType;
import com.evmevo.android.wrapper.db.PostListTypeDao;
import com.evmevo.android.wrapper.model.api.ApiPost;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class PostRepository {
  private static PostRepository instance = new PostRepository();
  private SQLiteDatabase database;
  /**
   * Null until init; every query method dereferences it.
   */
  private DaoSession daoSession;
  private DatabaseHelper databaseHelper;
  private Context context;
  /**
   * Maps an unsuffixed list name to the ArrayList of post ids it holds; created lazily by
   * getPostIdsInList.
   */
  private HashMap listCache;

  private PostRepository() {
  }

  public static PostRepository getInstance() {
    return instance;
  }

  /**
   * Options are stored as strings, so ints round-trip through Integer.toString and parseInt; for
   * example, 3 is stored as "3".
   */
  private void saveIntOption(String key, int value) {
    saveStringOption(key, Integer.toString(value));
  }

  /**
   * Returns defValue when the key has no value; a stored value that is not a valid int throws
   * NumberFormatException.
   */
  private int loadIntOption(String key, int defValue) {
    String value = loadStringOption(key);
    return value != null ? Integer.parseInt(value) : defValue;
  }

  private void saveLongOption(String key, long value) {
    saveStringOption(key, Long.toString(value));
  }

  private long loadLongOption(String key, long defValue) {
    String value = loadStringOption(key);
    return value != null ? Long.parseLong(value) : defValue;
  }

  /**
   * findOrCreateOption returns either the existing row or a new unsaved one, and insertOrReplace
   * writes both cases. An existing key is therefore updated, and a new key is inserted.
   */
  private void saveStringOption(String key, String value) {
    AppOption option = findOrCreateOption(key);
    option.setValue(value);
    daoSession.getAppOptionDao().insertOrReplace(option);
  }

  /**
   * Looks up the list type, creating it if absent, and then the post, and returns the first row
   * that links them, or null. The post must exist, because its id is used without a null check.
   */
  private PostListItem findPostListItem(String listName, String postId) {
    PostListType listType = findOrCreatePostListType(listName);
    Post post = findPostById(postId);

    QueryBuilder builder = daoSession.getPostListItemDao().queryBuilder();
    builder.where(PostListItemDao.Properties._postId.eq(post.getId()),
      PostListItemDao.Properties._postListTypeId.eq(listType.getId()));

    List result = builder.list();
    return result.size() == 0 ? null : (PostListItem) result.get(0);
  }

  /**
   * A key that was never written comes back as a fresh unsaved option, so the value returned is
   * null.
   */
  private String loadStringOption(String key) {
    AppOption option = findOrCreateOption(key);
    return option.getValue();
  }

  /**
   * Reading never persists anything; a new option is stored only if a save follows.
   */
  private AppOption findOrCreateOption(String key) {

    QueryBuilder builder = daoSession.getAppOptionDao().queryBuilder();

    builder.where(AppOptionDao.Properties.Key.eq(key), new WhereCondition[0]);
    List result = builder.list();

    AppOption option;

    if (result.size() == 0) {
      option = new AppOption();
      option.setKey(key);
    } else {
      option = (AppOption) result.get(0);
    }

    return option;
  }

  /**
   * Images are deduplicated by URL alone; when one already exists, the width and height arguments
   * are ignored.
   */
  public Image findOrCreateImage(String url, int width, int height) {
    QueryBuilder builder = daoSession.getImageDao().queryBuilder();

    builder.where(ImageDao.Properties.Url.eq(url), new WhereCondition[0]);
    List result = builder.list();

    Image image = null;
    if (result.size() == 0) {
      image = new Image();


      image.setUrl(url);
      image.setWidth(Integer.valueOf(width));
      image.setHeight(Integer.valueOf(height));
      daoSession.getImageDao().insert(image);
    } else {
      image = (Image) result.get(0);
    }
    return image;
  }

  /**
   * A post is matched by its API id together with the list type, so the same API post saved under
   * two list types becomes two rows. An existing row has its description, timestamp, images and
   * list type overwritten from the arguments.
   */
  public Post savePost(ApiPost apiPost, Image original, Image thumbnail, PostListType listType) {

    QueryBuilder builder = daoSession.getPostDao().queryBuilder();

    builder.where(PostDao.Properties.PostId.eq(apiPost.id), PostDao.Properties._postListTypeId.eq(listType.getId()));
    List result = builder.list();

    Post post = null;

    if (result.size() == 0) {
      post = PostConverter.toPost(apiPost, original, thumbnail, listType);
      daoSession.getPostDao().insert(post);
    } else {
      post = (Post) result.get(0);

      post.setDescription(apiPost.text);
      post.setTimestamp(Integer.valueOf(apiPost.timestamp));
      post.setOriginal(original);
      post.setThumbnail(thumbnail);
      post.setPostListType(listType);

      daoSession.getPostDao().update(post);
    }

    return post;
  }

  /**
   * Inserts a link row if none joins this post and list; otherwise it returns the existing row and
   * may update its timestamp from the post.
   */
  public PostListItem savePostListItem(Post post, PostListType listType) {
    QueryBuilder builder = daoSession.getPostListItemDao().queryBuilder();

    builder.where(PostListItemDao.Properties._postId.eq(post.getId()),
      PostListItemDao.Properties._postListTypeId.eq(listType.getId()));
    List result = builder.list();

    PostListItem listItem = null;

    if (result.size() == 0) {
      listItem = PostConverter.toListItem(post, listType);
      daoSession.getPostListItemDao().insert(listItem);
    } else {
      listItem = (PostListItem) result.get(0);

      if (listItem.getTimestamp() != post.getTimestamp()) {
        listItem.setTimestamp(post.getTimestamp());
        daoSession.getPostListItemDao().update(listItem);
      }
    }

    return listItem;
  }

  /**
   * Returns null for an unknown postId before calling findPostListItem, which needs an existing
   * post.
   */
  public PostListItem findPostListItemByPost(String listName, String postId) {

    Post post = findPostById(postId);
    if (post == null) {
      return null;
    } else {
      return findPostListItem(listName, postId);
    }
  }

  /**
   * getInstallationId may create and store an id the first time it is used.
   */
  public String buildRequestSignature(String appId, long timestamp) {
    return AuthPermissions.buildRequestKey(timestamp, appId, getInstallationId());
  }

  public void setRatePromptStatus(int status) {
    saveIntOption(AppOptionKeys.RATE_PROMPT_STATUS, status);
  }

  public void setNextPromptTime(long time) {
    saveLongOption(AppOptionKeys.NEXT_PROMPT_TIME, time);
  }

  /**
   * Each piece is created only while it is still null, so repeated calls reuse one database and
   * session; only the context is replaced on every call.
   */
  public void init(Context appContext) {
    context = appContext;
    if (databaseHelper == null) {
      databaseHelper = new DatabaseHelper(context);
    }

    if (database == null) {
      database = databaseHelper.getWritableDatabase();
    }

    if (daoSession == null) {
      daoSession = new DaoMaster(database).newSession();
    }
  }

  public void setInstallationId(String installationId) {
    saveStringOption(AppOptionKeys.INSTALLATION_ID, installationId);
  }

  public void setFunReminderEnabled(boolean enabled) {
    saveIntOption(AppOptionKeys.SETTING_FUN_REMINDER, enabled ? 1 : 0);
  }

  /**
   * Returns one page of a list, using postId as a cursor when it matches an item in that list.
   */
  public PostListItem[] queryPostListItems(String listName, String postId, boolean useTimestamp, boolean descending, int limit) {

    PostListType listType = findOrCreatePostListType(listName);

    // An unknown post, or a post not in this list, gives a null oldItem, so the query starts from
    // the beginning of the list.
    PostListItem oldItem = findPostListItemByPost(listName, postId);

    QueryBuilder builder = daoSession.getPostListItemDao().queryBuilder();
    WhereCondition condition = PostListItemDao.Properties._postListTypeId.eq(listType.getId());

    // with a known item, only entries past it in the chosen order are returned
    if (oldItem != null) {
      // The filter direction is fixed, while descending only sets the sort. By timestamp, a cursor
      // at 1000 keeps rows below 1000; by id, a cursor at id 6 with rows 5, 6 and 7 keeps only 7.
      if (useTimestamp) {
        builder = builder.where(condition, PostListItemDao.Properties.Timestamp.lt(oldItem.getTimestamp()));
      } else {
        builder = builder.where(condition, PostListItemDao.Properties.Id.gt(oldItem.getId()));
      }
    } else {
      builder = builder.where(condition, new WhereCondition[0]);
    }

    if (useTimestamp) {
      if (descending) {
        builder.orderDesc(new Property[]{PostListItemDao.Properties.Timestamp});
      } else {
        builder.orderAsc(new Property[]{PostListItemDao.Properties.Timestamp});
      }
    } else {
      if (descending) {
        builder.orderDesc(new Property[]{PostListItemDao.Properties.Id});
      } else {
        builder.orderAsc(new Property[]{PostListItemDao.Properties.Id});
      }
    }

    // A limit of zero or less returns every matching row.
    if (limit > 0) {
      builder.limit(limit);
    }

    List result = builder.list();

    PostListItem[] items = (PostListItem[]) result.toArray(new PostListItem[result.size()]);
    return items;
  }

  /**
   * Without a cursor: timestamp mode sorts newest first, and id mode sorts by ascending id.
   */
  public PostListItem[] queryAllPostListItems(String listName, boolean useTimestamp, int limit) {

    PostListType postListType = findOrCreatePostListType(listName);

    QueryBuilder builder = daoSession.getPostListItemDao().queryBuilder();
    builder.where(PostListItemDao.Properties._postListTypeId.eq(postListType.getId()), new WhereCondition[0]);

    if (useTimestamp) {
      builder.orderDesc(new Property[]{PostListItemDao.Properties.Timestamp});
    } else {
      builder.orderAsc(new Property[]{PostListItemDao.Properties.Id});
    }

    if (limit > 0) {
      builder.limit(limit);
    }

    List result = builder.list();

    PostListItem[] items = (PostListItem[]) result.toArray(new PostListItem[result.size()]);
    return items;
  }

  /**
   * The first call generates a random UUID and saves it, so every later call returns the same id.
   */
  public String getInstallationId() {
    String value = loadStringOption(AppOptionKeys.INSTALLATION_ID);

    if (value == null) {
      value = UUID.randomUUID().toString();
      setInstallationId(value);
    }

    return value;
  }

  public void setTheme(int theme) {
    saveIntOption(AppOptionKeys.SETTING_THEME, theme);
  }


  public void setUpdateBannerJson(String json) {
    saveStringOption(AppOptionKeys.UPDATE_BANNER_JSON, json);
  }

  /**
   * The cache key is the unsuffixed source type, matching getPostIdsInList, while the stored list
   * name carries the like suffix.
   */
  public void removePostFromList(String listSourceType, String postId) {
    invalidateListCache(listSourceType);

    String listName = AppConfig.getInstance().appendLikeSuffix(listSourceType);
    PostListItem listItem = findPostListItem(listName, postId);

    if (listItem != null) {
      listItem.delete();
    }
  }

  public void setVolumeButtonEnabled(boolean enabled) {
    saveIntOption(AppOptionKeys.SETTING_VOLUME_BUTTON, enabled ? 1 : 0);
  }

  public int getTheme(int defaultTheme) {
    return loadIntOption(AppOptionKeys.SETTING_THEME, defaultTheme);
  }

  /**
   * Matches on the API post id only; when several rows share it, one per list type as savePost
   * allows, the first row returned is used.
   */
  public Post findPostById(String postId) {
    QueryBuilder builder = daoSession.getPostDao().queryBuilder();

    builder.where(PostDao.Properties.PostId.eq(postId), new WhereCondition[0]);
    List result = builder.list();

    return result.size() == 0 ? null : (Post) result.get(0);
  }

  /**
   * Adding a post again does not create a duplicate: the existing row only gets a new timestamp,
   * which puts it at the top of the newest-first order. The post must exist.
   */
  public void addPostToList(String sourceMode, String postId) {
    invalidateListCache(sourceMode);

    PostListType listType = findOrCreatePostListType(AppConfig.getInstance().appendLikeSuffix(sourceMode));
    Post post = findPostById(postId);

    QueryBuilder builder = daoSession.getPostListItemDao().queryBuilder();

    builder.where(PostListItemDao.Properties._postId.eq(post.getId()),
      PostListItemDao.Properties._postListTypeId.eq(listType.getId()));
    List result = builder.list();

    // Milliseconds divided by 1000 give whole seconds, narrowed to int to match the stored
    // timestamp type.
    int timestamp = (int) (System.currentTimeMillis() / 1000L);

    if (result.size() == 0) {
      PostListItem listItem = PostConverter.toListItem(post, listType);
      listItem.setTimestamp(Integer.valueOf(timestamp));

      daoSession.getPostListItemDao().insert(listItem);
    } else {
      PostListItem listItem = (PostListItem) result.get(0);
      listItem.setTimestamp(Integer.valueOf(timestamp));

      daoSession.getPostListItemDao().update(listItem);
    }
  }

  public void setVolumeButtonMusicEnabled(boolean enabled) {
    saveIntOption(AppOptionKeys.SETTING_VOLUME_BUTTON_MUSIC, enabled ? 1 : 0);
  }

  public boolean isFunReminderEnabled() {
    // Defaults: the fun reminder and the volume button are on (1), and volume button music is off
    // (0).
    return loadIntOption(AppOptionKeys.SETTING_FUN_REMINDER, 1) == 1;
  }

  /**
   * Deletes every link row of the list, creating the list type if it is missing; the posts
   * themselves stay in place.
   */
  public void clearList(String listName) {
    PostListType listType = findOrCreatePostListType(listName);

    QueryBuilder builder = daoSession.getPostListItemDao().queryBuilder();
    builder.where(PostListItemDao.Properties._postListTypeId.eq(listType.getId()), new WhereCondition[0]);

    // build the delete query and run it
    builder.buildDelete().executeDeleteWithoutDetachingEntities();
  }

  public boolean isVolumeButtonEnabled() {
    return loadIntOption(AppOptionKeys.SETTING_VOLUME_BUTTON, 1) == 1;
  }

  /**
   * Returns the new state, which is true when the post was added.
   */
  public boolean togglePostInList(String sourceMode, String postId) {
    boolean isPostInList;

    if (isPostInList(sourceMode, postId)) {
      removePostFromList(sourceMode, postId);
      isPostInList = false;
    } else {
      addPostToList(sourceMode, postId);
      isPostInList = true;
    }

    return isPostInList;
  }

  public boolean isVolumeButtonMusicEnabled() {
    return loadIntOption(AppOptionKeys.SETTING_VOLUME_BUTTON_MUSIC, 0) == 1;
  }

  /**
   * After the first call for a list name, the answer comes from the cached id list.
   */
  public boolean isPostInList(String sourceMode, String postId) {
    return getPostIdsInList(sourceMode).contains(postId);
  }

  public PostListItem[] queryListItems(String sourceMode) {
    // Takes an unsuffixed source mode and returns all of its items newest first, with no limit.
    return queryAllPostListItems(AppConfig.getInstance().appendLikeSuffix(sourceMode), true, -1);
  }

  public int getRatePromptStatus() {
    // Falls back to RATE_NEW when no status has been stored.
    return loadIntOption(AppOptionKeys.RATE_PROMPT_STATUS, AppOptionKeys.RATE_NEW);
  }

  /**
   * On a cache miss, the ids are loaded newest first and cached even when the list is empty, so
   * the next call is a hit. Every item must resolve to a post, because getPost is used unchecked.
   */
  public ArrayList getPostIdsInList(String listName) {

    if (listCache != null) {
      if (listCache.containsKey(listName)) {
        return (ArrayList) listCache.get(listName);
      }
    } else {
      listCache = new HashMap();
    }

    ArrayList<String> postIds = new ArrayList<String>();

    PostListItem[] listItems = queryListItems(listName);
    if (listItems != null) {
      for (PostListItem item : listItems) {
        Post post = item.getPost();
        postIds.add(post.getPostId());
      }
    }

    listCache.put(listName, postIds);

    return postIds;
  }

  public long getNextPromptTime() {
    // Returns 0 when no prompt has ever been scheduled.
    return loadLongOption(AppOptionKeys.NEXT_PROMPT_TIME, 0);
  }


  /**
   * Safe to call before the cache exists; the next read for that name reloads from the database.
   */
  public void invalidateListCache(String listName) {
    if (listCache != null) {
      listCache.remove(listName);
    }
  }

  /**
   * Inserts the type on first use, so even reading an unknown list name leaves a row for it.
   */
  public PostListType findOrCreatePostListType(String postListName) {
    QueryBuilder builder = daoSession.getPostListTypeDao().queryBuilder();

    builder.where(PostListTypeDao.Properties.TypeName.eq(postListName), new WhereCondition[0]);
    List result = builder.list();

    PostListType postListType = null;

    if (result.size() == 0) {
      postListType = new PostListType();
      postListType.setTypeName(postListName);

      daoSession.getPostListTypeDao().insert(postListType);
    } else {
      postListType = (PostListType) result.get(0);
    }

    return postListType;
  }

  public void scheduleNextPrompt() {
    long time = System.currentTimeMillis();
    // three days from now
    long nextTime = time + 259200000L;
    setNextPromptTime(nextTime);
  }

  /**
   * Read-modify-write on the stored count; on the first launch, 0 becomes 1 and 1 is returned.
   */
  public int incrementLaunchCount() {
    int count = getLaunchCount() + 1;
    saveIntOption(AppOptionKeys.LAUNCH_COUNT, count);

    return count;
  }

  public int getLaunchCount() {
    return loadIntOption(AppOptionKeys.LAUNCH_COUNT, 0);
  }

  /**
   * Uses the context given to init. The launch time is saved even when the version lookup throws.
   */
  public void saveLastLaunch() {
    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo pi = packageManager.getPackageInfo(context.getPackageName(), 0);
      saveStringOption(AppOptionKeys.LAST_VERSION, pi.versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // the version is simply not recorded
    }

    saveLongOption(AppOptionKeys.LAST_LAUNCH, System.currentTimeMillis());
  }

  public String getUpdateBannerJson() {
    return loadStringOption(AppOptionKeys.UPDATE_BANNER_JSON);
  }
}
