/*
 * One pending load: the file path, the Handler to notify, the extras sent back as message data,
 * and the decode sample size.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;

class BitmapRequest {
	final BitmapLoader manager;
	String path;
	Handler handler;
	Bundle extras;
	int sampleSize;

	BitmapRequest(BitmapLoader manager, String path, Handler h, Bundle extras, int sampleSize) {
		this.manager = manager;
		this.path = path;
		handler = h;
		this.extras = extras;
		this.sampleSize = sampleSize;
	}
}
