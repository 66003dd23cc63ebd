/*
 * Four consecutive int constants; classes that read them must be recompiled when a value changes.
 */
package app.res.ids;

public final class ThemeIds {
    public static final int theme7f15018f = 2132083087;
    public static final int theme7f150190 = 2132083088;
    public static final int theme7f150191 = 2132083089;
    public static final int theme7f150192 = 2132083090;
}
