/*
 * LRU cache of bitmaps keyed by path. Sizes are measured in kilobytes, so its capacity is in KB as
 * well.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapMemoryCache extends LruCache {
	public BitmapMemoryCache(int maxSizeKB) {
		super(maxSizeKB);
	}

	/**
	 * Bytes per pixel for the four listed configs. Any other config gives 0.
	 */
	private int getBytesPerPixel(Bitmap bitmap) {
		Bitmap.Config config = bitmap.getConfig();
		int bytes = 0;
		if (config == Bitmap.Config.ALPHA_8) {
			bytes = 1;
		} else if (config == Bitmap.Config.ARGB_4444) {
			bytes = 2;
		} else if (config == Bitmap.Config.ARGB_8888) {
			bytes = 4;
		} else if (config == Bitmap.Config.RGB_565) {
			bytes = 2;
		}
		return bytes;
	}

	protected int computeSizeInKb(String key, Bitmap b) {
		// For example, a 100 by 100 ARGB_8888 bitmap is 40,000 bytes, or 39 KB after integer
		// division. A bitmap under 1 KB counts as 0.
		int bytes = b.getWidth() * b.getHeight() * getBytesPerPixel(b) / 1024;
		return bytes;
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		Bitmap bitmap = (Bitmap) value;
		return computeSizeInKb((String) key, bitmap);
	}
}
