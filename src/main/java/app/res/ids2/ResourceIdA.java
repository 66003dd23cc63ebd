/*
 * Exposes one int constant, resourceId, assigned once in a static initializer.
 */
package app.res.ids2;

public final class ResourceIdA {
    public static final int resourceId;
    static {
        resourceId = 2130969041;
    }
}
