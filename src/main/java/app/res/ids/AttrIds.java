/*
 * Three int constants, each of which also appears in StyleableIds.attrs67At7f040095.
 */
package app.res.ids;

public final class AttrIds {
    public static final int attr7f0400ca = 2130968778;
    public static final int attr7f0405cd = 2130970061;
    public static final int attr7f0405e4 = 2130970084;
}
