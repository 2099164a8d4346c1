/*
 * Downloads a post's original image to a file path, with a sibling lock file so two attempts on
 * the same path do not both write. The bytes are written into the lock file and renamed to the
 * target only once the body has been received, so the target path appears only after a full
 * download. When the file already exists or a download finishes, an image-download callback
 * broadcast with command 200 is sent. When offline, when the post has no URL or when the download
 * throws, the task ends with no broadcast. Two tasks are equal when their file paths match.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evmevo.android.wrapper.db.Post;
import com.evmevo.android.wrapper.service.TaskQueueService;
import com.github.kevinsawicki.http.HttpRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadImageTask extends BaseTask {

    private String filePath;
    private Post post;

    public DownloadImageTask(Post post, String filePath) {
        this.post = post;
        this.filePath = filePath;
    }

    private void broadcastDone(Context context) {
        Intent intent = createIntent();
        intent.setAction(AppConstants.IMAGE_DOWNLOAD_CALLBACK_ACTION);
        intent.putExtra(TaskQueueService.commandKey, 200);
        context.sendBroadcast(intent);
    }

    @Override
    public void execute(Context context) {
        if (NetworkUtils.isConnected(context)) {
            String url = this.post.getOriginal().getUrl();
            if (url != null) {
                String dirtyFilePath = filePath + ".lock";
                File dirtyFile = new File(dirtyFilePath);
                // A lock file younger than 10 seconds means another download is still running
                if (dirtyFile.exists()) {
                    // Example: a lock last modified 4,000 ms ago makes the task return at once;
                    // one 12,000 ms old is deleted as stale and the download goes ahead.
                    if (System.currentTimeMillis() - dirtyFile.lastModified() <= 10000) {
                        return;
                    }
                    dirtyFile.delete();
                }
                File file = new File(this.filePath);
                if (file.exists()) {
                    broadcastDone(context);
                } else {
                    try (FileOutputStream outputStream = new FileOutputStream(dirtyFile)) {
                        HttpRequest request = HttpRequest.get(url);
                        request.connectTimeout(5000);
                        request.readTimeout(30000);
                        request.receive(outputStream);
                        outputStream.close();
                        dirtyFile.renameTo(file);
                        broadcastDone(context);
                    } catch (FileNotFoundException e) {
                    } catch (IOException | HttpRequest.HttpRequestException e) {
                    }
                }
            }
        }
    }

    /**
     * Only the file path is compared, so two tasks for different posts that share a path compare
     * equal.
     */
    public boolean equals(Object task) {
        if (task == null || !(task instanceof DownloadImageTask)) {
            return false;
        }
        return ((DownloadImageTask) task).filePath.equals(this.filePath);
    }
}
