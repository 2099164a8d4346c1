/*
 * Runs the controller's blocking server load off the calling thread, then sends empty message 0 to
 * the handler once the load returns.
 */
package unnamed;

import android.os.Handler;

class LoadFromServerThread extends Thread {
	private final Handler handler;
	final UpdateBannerController controller;

	LoadFromServerThread(UpdateBannerController controller, Handler handler) {
		super();
		this.controller = controller;
		this.handler = handler;
	}

	@Override
	public void run() {
		controller.loadFromServer();
		handler.sendEmptyMessage(0);
	}
}
