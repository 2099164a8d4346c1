/*
 * Holds one process-wide map from a string key to a post list manager. It creates the manager on
 * the first request for a key and returns that same instance afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public class ObjectCache {
  
  private static ObjectCache instance = new ObjectCache();
  public static ObjectCache getInstance() {
    return instance;
  }
  
  HashMap cache = new HashMap();
  
  public PostListManager getOrCreate(Context context, String key) {
    PostListManager plm = (PostListManager) cache.get(key);
    if(plm == null) {
      // Only the first caller's context is used, and later calls ignore theirs.
      plm = new PostListManager(context);
      cache.put(key, plm);
    }
    return plm;
  }
}
