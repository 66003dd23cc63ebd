/*
 * Exposes a single int constant, resourceId, set in a static initializer.
 */
package app.res.ids2;

public final class ResourceIdB {
    public static final int resourceId;
    static {
        resourceId = 2132149693;
    }
}
