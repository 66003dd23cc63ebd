/*
 * Runs Runnables on an Android Handler's thread, either directly through d or through workers from
 * b that can cancel all their pending work at once. Each Runnable is passed through hd.a_2.m,
 * wrapped in a HandlerTask and sent as a delayed Message whose callback is that task; the task is
 * returned so its c can remove that one callback. When async is true every message is marked
 * asynchronous, so Looper sync barriers do not hold it back.
 */
package mainthread;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import vc.e_2;

/** Scheduler that posts work to an {@link Handler}. */
final class HandlerScheduler extends e_2 {
  private final Handler handler;
  private final boolean async;

  HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @Override
  public wc.c_2 d(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(run, "run == null");
    Objects.requireNonNull(unit, "unit == null");

    run = hd.a_2.m(run);

    HandlerTask task = new HandlerTask(handler, run);
    Message message = Message.obtain(handler, task);
    if (async) {
      message.setAsynchronous(true);
    }
    // The delay becomes milliseconds, e.g. 2 SECONDS gives 2000; this message carries no token, so
    // no worker's c removes it.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return task;
  }

  @Override
  public e_2.b_2 b() {
    return new HandlerWorker(handler, async);
  }

  private static final class HandlerWorker extends e_2.b_2 {
    private final Handler handler;
    private final boolean async;
    private volatile boolean disposed;

    HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @Override
    public wc.c_2 e(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");

      if (disposed) {
        // A disposed worker schedules nothing and returns wc.b_2.a() in place of a task.
        return wc.b_2.a();
      }

      run = hd.a_2.m(run);

      HandlerTask task = new HandlerTask(handler, run);
      Message message = Message.obtain(handler, task);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to c().
      if (disposed) {
        handler.removeCallbacks(task);
        return wc.b_2.a();
      }

      return task;
    }

    @Override
    public void c() {
      // Set before removal so a concurrent e that has already posted sees it on its re-check and
      // removes its own task.
      disposed = true;
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public boolean d() {
      return disposed;
    }
  }

  private static final class HandlerTask implements Runnable, wc.c_2 {
    private final Handler handler;
    private final Runnable task;
    private volatile boolean disposed;

    HandlerTask(Handler handler, Runnable task) {
      this.handler = handler;
      this.task = task;
    }

    @Override
    public void c() {
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override
    public void run() {
      try {
        task.run();
      } catch (Throwable t) {
        // Any Throwable from the task is passed to hd.a_2.k instead of escaping into the Looper's
        // message dispatch.
        hd.a_2.k(t);
      }
    }

    @Override
    public boolean d() {
      return disposed;
    }
  }
}
