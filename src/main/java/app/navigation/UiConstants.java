package app.navigation;

/**
 * Colours the option lists use.
 */
public class UiConstants {
    /** Text of the option that has the focus. */
    public static int lightBlueColor = 0xFF42A5F5;
}
