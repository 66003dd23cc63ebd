/*
 * Uncaught-exception handler that appends the device model, Android release and build fingerprint
 * to the throwable's stack trace as three extra frames. It renders the trace to text and then
 * hands the enriched throwable to the handler that was the default when this instance was created.
 */
package videoplayer.musicplayer.mp4player.mediaplayer;

import android.os.Build;
import android.os.Environment;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            // Example: 10 original frames give a 13-slot array, with model, release and
            // fingerprint at indexes 10, 11 and 12; the -1 line number makes each one print as
            // Android.MODEL(value).
            StackTraceElement[] extendedTrace = new StackTraceElement[3 + stackTrace.length];
            System.arraycopy(stackTrace, 0, extendedTrace, 0, stackTrace.length);
            extendedTrace[stackTrace.length + 0] = new StackTraceElement("Android", "MODEL", Build.MODEL, -1);
            extendedTrace[stackTrace.length + 1] = new StackTraceElement("Android", "VERSION", Build.VERSION.RELEASE, -1);
            extendedTrace[stackTrace.length + 2] = new StackTraceElement("Android", "FINGERPRINT", Build.FINGERPRINT, -1);
            throwable.setStackTrace(extendedTrace);
            throwable.printStackTrace(printWriter);
            stringWriter.toString();
            printWriter.close();
            if (Environment.getExternalStorageState().equals("mounted")) {
                Environment.getExternalStorageDirectory().getPath();
            }
            this.defaultHandler.uncaughtException(thread, throwable);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
