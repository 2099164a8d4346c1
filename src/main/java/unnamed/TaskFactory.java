/*
 * Builds a task from a queued command intent, chosen by the command extra: 100 gives a list
 * request, 110 a random list and 200 an image download. Any other value returns null. Each task
 * reads its callback ID from the same intent, so its results can be matched to the waiting
 * callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evmevo.android.wrapper.db.Post;
import com.evmevo.android.wrapper.service.TaskQueueService;

public class TaskFactory {

    private Context context;

    public TaskFactory(Context context) {
        this.context = context;
    }

    private Task parseListTask(Intent intent) {
        String feed = intent.getStringExtra("feed");
        int count = intent.getIntExtra("count", 0);
        String dir = intent.getStringExtra("dir");
        int mode = intent.getIntExtra("type", 0);
        String newerThan = intent.getStringExtra("newer_than");
        // The dir extra is passed as the sort order and type as the mode, while older_than and
        // newer_than become the paging references.
        PostListTask task = PostListTask.newList(feed, dir, count, mode, intent.getStringExtra("older_than"), newerThan, intent.getBooleanExtra("clear_data", false));
        task.readIntent(intent);
        return task;
    }

    private Task parseRandomListTask(Intent intent) {
        String feed = intent.getStringExtra("feed");
        int count = intent.getIntExtra("count", 0);
        boolean clearData = intent.getBooleanExtra("clear_data", false);
        // Random lists are cached under the feed name plus -random, which keeps them apart from
        // the feed's ordinary list.
        PostListTask task = PostListTask.newRandom(feed, count, feed + "-random", clearData);
        task.readIntent(intent);
        return task;
    }

    private Task parseImageTask(Intent intent) {
        String postId = intent.getStringExtra("post_id");
        String feed = intent.getStringExtra("feed");
        Post post = PostRepository.getInstance().findPostById(postId);
        // The post must exist in the database, since its ID is read from the lookup result; the
        // file path is built from the feed and that ID.
        String imagePath = ImageFileHelper.buildImagePath(this.context, feed, post.getPostId());
        DownloadImageTask task = new DownloadImageTask(post, imagePath);
        task.readIntent(intent);
        return task;
    }

    public Task parseTask(Intent intent) {
        int type = intent.getIntExtra(TaskQueueService.commandKey, -1);
        Task task = null;
        switch (type) {
            case 100:
                task = parseListTask(intent);
                break;

            case 110:
                task = parseRandomListTask(intent);
                break;

            case 200:
                task = parseImageTask(intent);
                break;
        }
        return task;
    }
}
