/*
 * Four int constants with consecutive values, each exactly one above the one before.
 */
package app.res.ids;

public final class StyleIds {
    public static final int style7f140002 = 2132017154;
    public static final int style7f140003 = 2132017155;
    public static final int style7f140004 = 2132017156;
    public static final int style7f140005 = 2132017157;
}
