/*
 * Holds one int constant, which the compiler copies into every class that references it.
 */
package app.res.ids;

public final class StringIds {
    public static final int string7f1602b0 = 2132148912;
}
