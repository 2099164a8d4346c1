/*
 * Worker that serves BitmapRequests one at a time, decoding each file into the shared memory
 * cache. enqueue pushes a request and notifies; takeRequest waits on the thread's own monitor
 * until a request exists; run loops through take, then load. When a request carries a Handler, it
 * receives message what 0 for a cached or decoded bitmap, or 1 for a missing or undecodable file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Stack;

class BitmapLoaderThread extends Thread {
	final BitmapLoader manager;
	final int sampleSize;
	/**
	 * A stack, so the newest request is served first.
	 */
	Stack requests;

	BitmapLoaderThread(BitmapLoader manager) {
		super();
		this.manager = manager;
		this.sampleSize = 1;
		requests = new Stack();
		requests.ensureCapacity(50);
	}

	/**
	 * Builds a fresh Message that carries the request's extras as its data bundle.
	 */
	private Message obtainMessage(int what, Bundle bundle) {
		Message m = new Message();
		m.setData(bundle);
		m.what = what;
		return m;
	}

	private void loadBitmap(BitmapRequest r) {
		String path = r.path;
		int sampleSize = r.sampleSize;

		Handler h = r.handler;
		Bundle extras = r.extras;

		// A path that is already cached, as by an earlier request for it, answers success at once.
		Object cachedBitmap = manager.memoryCache.get(path);
		if (cachedBitmap != null) {
			if (h != null) {
				h.sendMessage(obtainMessage(0, extras));
			}
		} else {
			File file = new File(path);
			// A missing file falls through to the failure message below.
			if (!file.exists()) {
			} else {
				// keep the file on failure while its lock file still exists
				boolean deleteOnFailure = true;
				if (r.extras != null) {
					String lockFile = r.extras.getString("lock");
					if (lockFile != null) {
						File f = new File(lockFile);
						if (f.exists()) {
							deleteOnFailure = false;
						}
					}
				}
				Bitmap b = null;
				boolean isDone = false;
				while (!isDone) {
					try {
						BitmapFactory.Options o = new BitmapFactory.Options();
						// An inSampleSize of 2 decodes at half the width and height, a quarter of
						// the pixels.
						o.inSampleSize = sampleSize;

						try (FileInputStream in = new FileInputStream(file)) {
							b = BitmapFactory.decodeStream(in, null, o);
						}

						isDone = true;
					}
					catch (IOException e) {
						// An IOException ends the attempt with b still null, so it is handled like
						// an undecodable file.
						isDone = true;

					}
				}
				// this can be null if the file can't be decoded
				if (b != null) {
					synchronized (manager.memoryCache) {
						manager.memoryCache.put(path, b);
					}
					if (h != null) {
						Message m = obtainMessage(0, extras);
						h.sendMessage(m);
					}
					// Returning here skips the failure message and the file deletion below.
					return;

				}
				if (deleteOnFailure) {
					// An undecodable file is deleted, so later requests for it see a missing file,
					// unless a lock file guards it.
					file.delete();
				}

			}
			if (h != null) {
				Message m = obtainMessage(1, extras);
				h.sendMessage(m);
			}

		}
	}

	public synchronized void clearRequests() {
		requests.clear();
	}

	/**
	 * Locks the thread, then the stack. notify wakes run if it is waiting in takeRequest.
	 */
	public synchronized void enqueue(BitmapRequest request) {

		synchronized (requests) {
			requests.push(request);
		}

		notify();
	}

	public synchronized BitmapRequest takeRequest() throws InterruptedException {
		// A loop rather than a single check guards against spurious wakeups.
		while (requests.size() == 0) {
			wait();
		}
		return (BitmapRequest) requests.pop();
	}

	@Override
	public void run() {
		while (true) {
			try {
				BitmapRequest request = takeRequest();
				loadBitmap(request);
			} catch (InterruptedException e) {
				// An interrupt while waiting is printed, and the loop goes back to taking
				// requests.
				e.printStackTrace();
			}
		}
	}
}
