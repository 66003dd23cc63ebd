/* Stand-in (stubs/) for the Play services Tasks API: only the members this app calls. */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/** A task that is already complete; listeners are called on the main looper, as Play services does. */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        // This returns null when the task failed; Play services' getResult throws a
        // RuntimeExecutionException instead.
        return result;
    }
}
