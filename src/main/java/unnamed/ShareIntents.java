package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Builds the chooser that shares a saved image file.
 */
public class ShareIntents {

    /**
     * Sends the file at path as a file:// stream, with message as text when it is not null. The
     * chooser is titled title; the last argument is not read.
     */
    public static Intent create(String title, String path, String message, String unused) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        if (message != null) {
            intent.putExtra(Intent.EXTRA_TEXT, message);
        }
        return Intent.createChooser(intent, title);
    }
}
