/*
 * Sends feed, page, clear and single-post requests to TaskQueueService as start-service intents,
 * each tagged with a numeric command and its extras. When a callback is given, it is stored in
 * pendingTasks under its id, and the id travels in the intent. CallbackReceiver, registered for
 * the API and image-download callback actions, can then match replies to that id. register must
 * run before replies are expected and unregister afterwards; both use the Context given at
 * construction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evmevo.android.wrapper.service.TaskQueueService;

import java.util.HashMap;

public class PostFetcher {
  /**
   * One receiver instance handles both callback actions.
   */
  private BroadcastReceiver receiver = new CallbackReceiver(this);
  private Context context;
  /**
   * Keyed by callback id and filled by attachTask; this class never removes entries.
   */
  HashMap pendingTasks;

  public PostFetcher(Context context) {
    this.context = context;
    pendingTasks = new HashMap();
  }

  /**
   * With a null callback, the request goes out without a callback id, so no reply can be matched
   * to it. A reused id replaces the earlier callback in the map.
   */
  private void attachTask(Intent intent, IntentCallback intentCallback) {
    if (intentCallback != null) {
      pendingTasks.put(intentCallback.getId(), intentCallback);
      intent.putExtra(Task.CALLBACK_KEY, intentCallback.getId());
    }
  }

  private Intent newServiceIntent() {
    return new Intent(context, TaskQueueService.class);
  }

  public void register() {
    IntentFilter apiFilter = new IntentFilter(AppConstants.API_CALLBACK_ACTION);
    context.registerReceiver(receiver, apiFilter);

    IntentFilter imageFilter = new IntentFilter(AppConstants.IMAGE_DOWNLOAD_CALLBACK_ACTION);
    // The same receiver is registered under two filters; the single unregisterReceiver call in
    // unregister removes it for both.
    context.registerReceiver(receiver, imageFilter);
  }

  public void sendFeedRequest(String sourceKey, int count, String cursor, IntentCallback callback) {
    Intent intent = newServiceIntent();
    attachTask(intent, callback);

    // Feed and clear requests share command 100. The feed request adds an older_than cursor and
    // type 1, while the clear request adds a clear_data flag and no type.
    intent.putExtra(TaskQueueService.commandKey, 100);
    intent.putExtra("feed", sourceKey);
    intent.putExtra("count", count);
    intent.putExtra("older_than", cursor);
    intent.putExtra("type", 1);
    context.startService(intent);
  }

  public void sendPageRequest(String sourceKey, int count, IntentCallback callback) {
    Intent intent = newServiceIntent();
    attachTask(intent, callback);

    // Page requests use command 110 with type 4 and carry no cursor.
    intent.putExtra(TaskQueueService.commandKey, 110);
    intent.putExtra("feed", sourceKey);
    intent.putExtra("count", count);
    intent.putExtra("type", 4);
    context.startService(intent);
  }

  public void sendClearRequest(String sourceKey, int count, boolean clearData, IntentCallback callback) {
    Intent intent = newServiceIntent();
    attachTask(intent, callback);

    intent.putExtra(TaskQueueService.commandKey, 100);
    intent.putExtra("feed", sourceKey);
    intent.putExtra("count", count);
    intent.putExtra("clear_data", clearData);
    context.startService(intent);
  }

  public void sendPostRequest(String sourceKey, String postId, IntentCallback callback) {
    Intent intent = newServiceIntent();
    attachTask(intent, callback);

    // The single-post command 200 carries only post_id and feed.
    intent.putExtra(TaskQueueService.commandKey, 200);
    intent.putExtra("post_id", postId);
    intent.putExtra("feed", sourceKey);
    context.startService(intent);
  }

  public void unregister() {
    context.unregisterReceiver(receiver);
  }
}
