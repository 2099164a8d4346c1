/*
 * Base for task runners that hold a Context and an optional Handler. start stores the context only
 * on its first call, and scheduleNext posts a delayed wake-up message to the handler when the
 * subclass reports it is idle.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public abstract class TaskBase {
  private Handler handler;
  private Context context;
  private boolean started = false;

  /**
   * Later calls are ignored, even with a different context; setContext can still replace it.
   */
  public void start(Context context)
  {
    if (!started) {
      started = true;
      setContext(context);
    }
  }

  public void setHandler(Handler handler) 
  {
    this.handler = handler;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  public abstract boolean isIdle();

  public Context getContext()
  {
    return context;
  }

  protected void scheduleNext()
  {
    // Nothing is posted without a handler or when isIdle returns false.
    if ((handler == null) || (!isIdle())) return;

    // Posts message code 0 to the handler, delivered after 20,000 ms, which is 20 seconds.
    handler.sendEmptyMessageDelayed(0, 20000L);
  }
}
