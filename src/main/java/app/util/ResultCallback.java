/*
 * Pairs a payload fixed at construction with a result handler that subclasses supply; the payload
 * is never replaced.
 */
package app.util;

/**
 * What to do once the user confirms, with the object that the confirmation is about.
 */
public abstract class ResultCallback {
    private final Object payload;

    public ResultCallback(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

    public abstract void onResult(Object result);
}
