package app.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Streams "logcat -v time" output line by line to a callback on its own thread.
 */
public class LogcatReader implements Runnable {

    private LogcatCallback callback = null;
    private Thread thread   = null;
    private Process process = null;

    private boolean running = false;


    synchronized public void start(LogcatCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException("callback should not be null");

        // Only one run at a time. stop() must clear thread and process before start can be called
        // again.
        if (this.thread != null || this.process != null)
            throw new IllegalStateException("logcat is already started");

        this.callback = callback;
        this.running = true;
        this.thread = new Thread(this);
        this.thread.start();
    }

    synchronized public void stop() {
        this.running = false;

        // Destroying the process ends its output, so readLine returns null or throws. run() then
        // exits. The wait gives up this lock meanwhile, so a run() that has not yet reached its
        // synchronized block can enter it, see running false and return.
        if (this.process != null) {
            this.process.destroy();
            this.process = null;
        }

        try {
            while (this.thread.isAlive()) wait(100);
        } catch (InterruptedException e) {}

        this.thread = null;
        this.callback = null;
    }

    @Override
    public void run() {
        final String[] commands = {"logcat", "-v", "time"};
        Reader       reader = null;
        BufferedReader breader = null;

        try {
            synchronized (this) {
                // Checked under the lock, so a stop() that ran earlier keeps the process from
                // being started.
                if (this.running == false)
                    return;

                this.process = Runtime.getRuntime().exec(commands);
                reader = new InputStreamReader(this.process.getInputStream());
            }
            breader = new BufferedReader(reader);

            while (true) {
                String message = breader.readLine();
                if (message == null)
                    break;
                // Runs on the reader thread, not on the thread that called start.
                this.callback.onLogLine(message);
            }
        }
        catch (IOException e) {
        }
        finally {
            AttrResolver.closeQuietly(reader);
            AttrResolver.closeQuietly(breader);
        }
    }

    public interface LogcatCallback {
        void onLogLine(String message);
    }

}
