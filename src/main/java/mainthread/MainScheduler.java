package mainthread;

import android.os.Handler;
import android.os.Looper;

import vc.e_2;

public final class MainScheduler {
  private static final e_2 mainScheduler = tc.a_2.d(() -> createScheduler());

  private static e_2 createScheduler() {
    return SchedulerHolder.scheduler;
  }

  /**
   * Returns the main looper scheduler, passed through {@code tc.a_2.e}.
   *
   * @return the mainScheduler {@link e_2}
   */
  public static e_2 getMainScheduler() {
    return tc.a_2.e(mainScheduler);
  }

  /**
   * The holder creates the main-looper Handler only when it is first read; class initialisation
   * runs it once.
   */
  private static final class SchedulerHolder {
    static final e_2 scheduler =
        new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
  }
}
