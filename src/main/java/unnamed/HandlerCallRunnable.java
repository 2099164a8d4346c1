package unnamed;

/**
 * Deferred dispatch: owner.host.mHandler is read when the runnable runs, not when it is built.
 */
class HandlerCallRunnable implements Runnable {

    final HandlerOwner owner;
    final int what;
    final int arg;

    HandlerCallRunnable(HandlerOwner owner, int what, int arg) {
      this.owner = owner;
      this.what = what;
      this.arg = arg;
    }

    @Override
    public void run() {
      owner.dispatch(owner.host.mHandler, null, what, arg);
    }
  }
