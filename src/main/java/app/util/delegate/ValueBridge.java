/*
 * Exposes eight static methods that pass their arguments, in the same order, to the static method
 * of the same name in ValueSource (defaultInt, defaultString) or ValueConverter (the other six).
 * Each returns that method's result unchanged. Nothing is computed or checked here, so the result
 * for any input, including null strings, depends entirely on those methods.
 */
package app.util.delegate;

public final class ValueBridge {
    public static final int defaultInt() {
        return ValueSource.defaultInt();
    }

    public static final int clampInt(String source, int raw, int min, int max) {
        return ValueConverter.clampInt(source, raw, min, max);
    }

    public static final long clampLong(String source, long raw, long min, long max) {
        return ValueConverter.clampLong(source, raw, min, max);
    }

    public static final String defaultString(String seed) {
        return ValueSource.defaultString(seed);
    }

    public static final String pickString(String target, String fallback) {
        return ValueConverter.pickString(target, fallback);
    }

    public static final boolean pickBoolean(String tag, boolean fallback) {
        return ValueConverter.pickBoolean(tag, fallback);
    }

    public static int resolveInt(String source, int raw, int min, int max, int flag, Object target) {
        return ValueConverter.resolveInt(source, raw, min, max, flag, target);
    }

    public static long resolveLong(String source, long raw, long min, long max, int flag, Object target) {
        return ValueConverter.resolveLong(source, raw, min, max, flag, target);
    }
}
