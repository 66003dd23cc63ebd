/*
 * Two int constants; as static final literals they are copied into any class compiled against
 * them.
 */
package app.res.dimen;

public final class DimenIds {
    public static final int itemSpacing = 2131166045;
    public static final int itemPadding = 2131166046;
}
