/*
 * Exposes string operations as static entry points on one class. Each method body is a single call
 * to a static method of JvmStrings, StringsCore, StringsBase, StringTrims, TextIo, NumberParsing
 * or IntegerParsing, passing the same arguments in the same order and handing back the result as
 * is. No fields are declared, so there is no shared state and no order of calls is required.
 * Behaviour, argument checks and exceptions all come from the target methods, so changing a
 * target's signature means changing the matching forwarder here.
 */
package app.text;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

import internal.StringCompanion;
import lambdas.Mapper;

/**
 * Static entry points delegating to the string helper classes.
 */
public final class StringsKt extends StringsBase {
    /**
     * Returns whatever JvmStrings.take produces for the pair; how an n beyond the sequence length
     * is handled is decided there, not here.
     */
    public static String take(CharSequence cs, int n) {
        return JvmStrings.take(cs, n);
    }

    /**
     * The trailing mask and marker arguments are never read in this class; they are passed through
     * untouched so the target receives exactly what the caller supplied.
     */
    public static String replaceChar(String s, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return JvmStrings.replaceChar(s, oldChar, newChar, ignoreCase, mask, marker);
    }

    /**
     * Same pass-through pattern: missingDelimiterValue, mask and marker all reach StringsCore
     * exactly as given.
     */
    public static String substringBeforeChar(String s, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsCore.substringBeforeChar(s, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String replaceString(String s, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return JvmStrings.replaceString(s, oldValue, newValue, ignoreCase, mask, marker);
    }

    public static String substringBeforeString(String s, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsCore.substringBeforeString(s, delimiter, missingDelimiterValue, mask, marker);
    }

    /**
     * Unlike startsWithPrefix below, this method takes no mask or marker and goes to a separate
     * JvmStrings method.
     */
    public static boolean startsWithAt(String s, String prefix, int startIndex, boolean ignoreCase) {
        return JvmStrings.startsWithAt(s, prefix, startIndex, ignoreCase);
    }

    public static String substringAfterChar(String s, char delimiter, String missingDelimiterValue) {
        return StringsCore.substringAfterChar(s, delimiter, missingDelimiterValue);
    }

    /**
     * endsWithCase and endsWithSuffix both forward to JvmStrings but to different methods, and
     * only the latter also carries mask and marker.
     */
    public static boolean endsWithCase(String s, String suffix, boolean ignoreCase) {
        return JvmStrings.endsWithCase(s, suffix, ignoreCase);
    }

    public static String substringAfterLastChar(String s, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsCore.substringAfterLastChar(s, delimiter, missingDelimiterValue, mask, marker);
    }

    public static boolean startsWithPrefix(String s, String prefix, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return JvmStrings.startsWithPrefix(s, prefix, startIndex, ignoreCase, mask, marker);
    }

    public static boolean endsWithSuffix(String s, String suffix, boolean ignoreCase, int mask, Object marker) {
        return JvmStrings.endsWithSuffix(s, suffix, ignoreCase, mask, marker);
    }

    public static String substringBeforeLastChar(String s, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsCore.substringBeforeLastChar(s, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String substringBeforeLastString(String s, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsCore.substringBeforeLastString(s, delimiter, missingDelimiterValue, mask, marker);
    }

    public static boolean containsChar(CharSequence s, char delimiter, boolean ignoreCase, int mask, Object marker) {
        return StringsCore.containsChar(s, delimiter, ignoreCase, mask, marker);
    }

    public static String replaceAfterLastChar(String s, char delimiter, String replacement, int mask, Object marker) {
        return StringsCore.replaceAfterLastChar(s, delimiter, replacement, mask, marker);
    }

    public static boolean containsCharSequence(CharSequence s, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsCore.containsCharSequence(s, other, ignoreCase, mask, marker);
    }

    public static CharSequence trimStart(CharSequence s) {
        return StringsCore.trimStart(s);
    }

    public static String trimChars(String s, char... chars) {
        return StringsCore.trimChars(s, chars);
    }

    /**
     * The call is qualified with StringsBase because an unqualified lastChar(s) here would resolve
     * to this same method and recurse without end; the explicit class name reaches the
     * superclass's static method instead.
     */
    public static char lastChar(CharSequence s) {
        return StringsBase.lastChar(s);
    }

    /**
     * The same explicit StringsBase qualification as in lastChar keeps this call from resolving
     * back to this method.
     */
    public static String dropLastChars(String s, int n) {
        return StringsBase.dropLastChars(s, n);
    }

    /**
     * startIndex is forwarded as given; the returned index, including whatever value signals no
     * match, comes straight from StringsCore.
     */
    public static int indexOfChar(CharSequence s, char delimiter, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsCore.indexOfChar(s, delimiter, startIndex, ignoreCase, mask, marker);
    }

    public static int indexOfString(CharSequence s, String text, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsCore.indexOfString(s, text, startIndex, ignoreCase, mask, marker);
    }

    /**
     * Declares IOException so that any IOException from TextIo.appendElement reaches the caller
     * unchanged; nothing is caught or wrapped here.
     */
    public static void appendElement(Appendable app, Object s, Mapper t) throws IOException {
        TextIo.appendElement(app, s, t);
    }

    /**
     * The lastIndexOf variants follow the same rule as the indexOf ones: startIndex is passed
     * through and the result is the target's.
     */
    public static int lastIndexOfChar(CharSequence s, char delimiter, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsCore.lastIndexOfChar(s, delimiter, startIndex, ignoreCase, mask, marker);
    }

    public static int lastIndexOfString(CharSequence s, String text, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsCore.lastIndexOfString(s, text, startIndex, ignoreCase, mask, marker);
    }

    /**
     * The trim and surround-removal helpers go to StringTrims, not StringsCore.
     */
    public static String trimIndentText(String s) {
        return StringTrims.trimIndentText(s);
    }

    public static String removeSurroundingText(String s, String delimiter, int mask, Object marker) {
        return StringTrims.removeSurroundingText(s, delimiter, mask, marker);
    }

    /**
     * Returns the boxed Double straight from NumberParsing; whatever the target yields for text it
     * cannot parse is passed on unchanged.
     */
    public static Double toDoubleValue(String s) {
        return NumberParsing.toDoubleValue(s);
    }

    public static String padStartChar(String s, int length, char ch) {
        return StringsCore.padStartChar(s, length, ch);
    }

    public static Float toFloatValue(String s) {
        return NumberParsing.toFloatValue(s);
    }

    /**
     * Integer and Long parsing go to IntegerParsing, while Double and Float parsing above go to
     * NumberParsing.
     */
    public static Integer toIntValue(String s) {
        return IntegerParsing.toIntValue(s);
    }

    public static Long toLongValue(String s) {
        return IntegerParsing.toLongValue(s);
    }

    public static String reverseText(String s) {
        return JvmStrings.reverseText(s);
    }

    public static String removePrefixText(String s, CharSequence prefix) {
        return StringsCore.removePrefixText(s, prefix);
    }

    public static String removeSuffixText(String s, CharSequence suffix) {
        return StringsCore.removeSuffixText(s, suffix);
    }

    public static String charsToString(char[] chars) {
        return JvmStrings.charsToString(chars);
    }

    public static String charsRangeToString(char[] chars, int startIndex, int endIndex) {
        return JvmStrings.charsRangeToString(chars, startIndex, endIndex);
    }

    public static boolean regionMatches(String s, String other, boolean ignoreCase, int mask, Object marker) {
        return JvmStrings.regionMatches(s, other, ignoreCase, mask, marker);
    }

    public static boolean equalsText(String s, String t, boolean ignoreCase) {
        return JvmStrings.equalsText(s, t, ignoreCase);
    }

    /**
     * The target's result is returned as a raw List, so no element type is checked at this
     * boundary.
     */
    public static List splitByChars(CharSequence s, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsCore.splitByChars(s, delimiters, ignoreCase, limit, mask, marker);
    }

    public static boolean compareText(String s, String other, boolean ignoreCase, int mask, Object marker) {
        return JvmStrings.compareText(s, other, ignoreCase, mask, marker);
    }

    public static List splitByStrings(CharSequence s, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsCore.splitByStrings(s, delimiters, ignoreCase, limit, mask, marker);
    }

    /**
     * The StringCompanion argument is only forwarded; this class never inspects it.
     */
    public static Comparator caseInsensitiveOrder(StringCompanion selector) {
        return JvmStrings.caseInsensitiveOrder(selector);
    }

    public static boolean isBlankText(CharSequence cs) {
        return JvmStrings.isBlankText(cs);
    }

    /**
     * All eight arguments are forwarded positionally; the two offsets and the length reach
     * JvmStrings without any range check here.
     */
    public static boolean regionMatchesAt(String s, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase, int mask, Object marker) {
        return JvmStrings.regionMatchesAt(s, thisOffset, other, otherOffset, length, ignoreCase, mask, marker);
    }
}
