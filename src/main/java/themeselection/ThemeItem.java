package themeselection;

/** One theme of the theme list. */
public class ThemeItem {
}
