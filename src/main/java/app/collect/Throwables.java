package app.collect;

/**
 * Exception helper methods.
 */
public final class Throwables {
    /** Shared stackless marker signalling that no further exceptions follow. */
    public static final Throwable SENTINEL = new NoFurtherExceptions();

    /**
     * Throws {@code t} if it is an {@link Error}, returns it if it is a
     * {@link RuntimeException}, otherwise wraps it into a new {@code RuntimeException}.
     * @param t the Throwable to check
     * @return the input RuntimeException or a RuntimeException wrapping the input
     */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof Error) {
            // Errors are rethrown as they are and never wrapped, so callers cannot swallow them as
            // ordinary RuntimeExceptions.
            throw (Error)t;
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException)t;
        }
        // Checked throwables become the cause of a new RuntimeException, which keeps their
        // original stack trace.
        return new RuntimeException(t);
    }

    /**
     * Creates a NullPointerException with message.
     * @param name this argument is just used as a message
     * @return the NullPointerException instance
     */
    public static NullPointerException nullPointer(String name) {
        return new NullPointerException(nullMessage(name));
    }

    /**
     * Creates a null message.
     * @param name the name mentioned in the message
     * @return the message
     */
    public static String nullMessage(String name) {
        return name + " Null values are generally not allowed in 3.x operators and sources.";
    }

    // Create an exception that lacks a stack trace to use as a signal object.
    static final class NoFurtherExceptions extends Throwable {
        NoFurtherExceptions() {
            super("No further exceptions");
        }

        // Overriding fillInStackTrace prevents the stack trace from being recorded.
        @Override
        public Throwable fillInStackTrace() {
            // Returning this without calling super skips stack capture, so the shared SENTINEL is
            // cheap to build and carries no trace.
            return this;
        }
    }

}
