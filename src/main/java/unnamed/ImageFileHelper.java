/*
 * Builds file paths for saved images and asks the media scanner to index a file. Images go under
 * an app-specific "images" directory, external when storage is mounted and internal otherwise.
 * Picture copies go under a named folder in the public Pictures directory. File names repeat the
 * post id with a hyphen before each lowercase letter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class ImageFileHelper {
	public static File getStorageDir(Context context, String type) {
		File file = null;
		// getExternalFilesDir can still return null while storage is mounted, so the null check
		// below covers both cases.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			file = context.getExternalFilesDir(type);
		}
		if (file == null) {
			// Falls back to a private internal directory that getDir creates.
			file = context.getDir(type, Context.MODE_PRIVATE);
		}
		return file;
	}

	public static String getPicturesDir(Context context) {
		File fileRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

		String path = fileRoot.getAbsolutePath() + File.separator
				+ context.getString(StringResources.external_save_directory_name);
		File dir = new File(path);
		// The folder is created on demand before its path is returned.
		dir.mkdirs();

		return dir.getAbsolutePath();
	}

	/**
	 * Example: dir /d/images, feed funny, postId aB1 gives /d/images/funny_aB1_h-aB1.jpg.
	 */
	public static String buildImagePath(Context context, String feed, String postId) {
		return String.format("%s/%s_%s_h%s.jpg", getImagesDir(context), feed, postId, hyphenateLowercase(postId));
	}

	public static String hyphenateLowercase(String input) {
		if (input != null) {
			StringBuilder sb = new StringBuilder();

			for (int i = 0, len = input.length(); i < len; i++) {
				char character = input.charAt(i);
				// Only ASCII a to z count, so "Ab1c" becomes "A-b1-c".
				if (character >= 'a' && character <= 'z') {
					sb.append('-');
				}
				sb.append(character);
			}

			return sb.toString();
		} else {
			// Null input yields an empty string, so the file name then ends in "_h.jpg".
			return "";
		}
	}

	public static String getImagesDir(Context context) {
		File file = getStorageDir(context, "images");
		if (file != null) {
			return file.getAbsolutePath();
		} else {
			return null;
		}
	}

	/**
	 * Same pattern without the feed prefix: postId aB1 gives <pictures>/aB1_h-aB1.jpg.
	 */
	public static String buildPicturesImagePath(Context context, String feed, String postId) {
		return String.format("%s/%s_h%s.jpg", getPicturesDir(context), postId, hyphenateLowercase(postId));
	}

	public static void scanMediaFile(Context context, String path) {

		// Asks the system media scanner to index the file at path.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);
		Uri contentUri = Uri.fromFile(file);
		intent.setData(contentUri);
		context.sendBroadcast(intent);
	}

	public static File getImageFile(Context context, String feed, String postId) {
		return new File(buildImagePath(context, feed, postId));
	}

	public static File getPicturesImageFile(Context context, String feed, String postId) {
		return new File(buildPicturesImagePath(context, feed, postId));
	}
}
