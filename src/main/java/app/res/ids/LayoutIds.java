/*
 * Four int constants with consecutive values, one apart; callers inline them at compile time.
 */
package app.res.ids;

public final class LayoutIds {
    public static final int layout7f0c002d = 2131492909;
    public static final int layout7f0c002e = 2131492910;
    public static final int layout7f0c002f = 2131492911;
    public static final int layout7f0c0030 = 2131492912;
}
