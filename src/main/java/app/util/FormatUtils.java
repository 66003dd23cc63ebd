package app.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class FormatUtils {

    /**
     * Scans from the end, so the highest matching index wins; an empty list or no match gives -1.
     */
    public static int lastIndexOfSuffix(List<String> dictionary, String suffix) {
        int i = dictionary.size();
        while(--i >= 0) {
            if(dictionary.get(i).endsWith(suffix)) {
                return i;
            }
        }
        return -1;
    }

    public static String baseName(String path) {
        if(path == null)
            return "";
        int lastSlashIndex = path.lastIndexOf('/');
        if(lastSlashIndex > -1){
            return path.substring(lastSlashIndex + 1);
        }else {
            return path;
        }
    }

    public static String formatSpeed(float speed) {
        return String.format(Locale.US, "%.2fx", speed);
    }

    /**
     * Splits the absolute value into hours, minutes and seconds and adds a single leading minus
     * sign. For 3725000 ms the long form is "1:02:05" and the short form is "1h02min". For -65000
     * ms they are "-1:05" and "-1min". Hours do not wrap at 24, and leftover milliseconds are
     * dropped.
     */
    static String formatDurationInternal(long duration, boolean short_str) {
        int mNegative = 0;
        if (duration < 0) {
            mNegative = 1;
        }

        int hours = (int) (Math.abs(duration) / (60 * 60 * 1000));
        int minutes = (int) (Math.abs(duration) / (60 * 1000) % 60);
        int seconds = (int) ((Math.abs(duration) / 1000) % 60);

        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        decimalFormat.applyPattern("00");
        // The short form shows the largest nonzero unit, with padded minutes beside hours; 45000
        // ms gives "45s".
        if (short_str) {
            if (hours > 0) {
                return (mNegative == 0 ? "" : "-") + hours + "h" + decimalFormat.format(minutes) + "min";
            } else if (minutes > 0) {
                return (mNegative == 0 ? "" : "-") + minutes + "min";
            } else {
                return (mNegative == 0 ? "" : "-") + seconds + "s";
            }
        } else {
            if (hours > 0) {
                return (mNegative == 0 ? "" : "-") + hours + ":" + decimalFormat.format(minutes) + ":"
                        + decimalFormat.format(seconds);
            } else {
                return (mNegative == 0 ? "" : "-") + minutes + ":" + decimalFormat.format(seconds);
            }
        }
    }

    public static String formatClock(long duration){
       return formatDurationInternal(duration, false);
    }

    /**
     * Using 1024-based units
     */
    public static String formatFileSize(long fileSize) {
        if(fileSize <= 0)
            return "0";
        final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
        // The integer part of the log to base 1024 picks the unit. For 1536 that is about 1.06, so
        // group 1 and "1.5 kB"; 500 gives group 0 and "500 B".
        int digitGroups = (int) (Math.log10(fileSize) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(fileSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String formatDurationText(long duration){
        return  formatDurationInternal(duration, true);
    }

    /**
     * Strips file scheme prefix from an URI.
     *
     * @return file path
     */
    public static String stripFileScheme(String file) {
        if (file == null)
            return null;

        if (file.startsWith("file://"))
            return file.substring(7);
        return file;
    }

    /**
     * Plain prefix test against each entry; an empty array gives false.
     */
    public static boolean startsWithAny(String[] waste_paths, String path){
        for (String wc: waste_paths) {
            if(path.startsWith(wc)){
                return true;
            }
        }
        return false;
    }

    public static String trimTrailingSlash(String s) {
        // Removes at most one trailing slash and leaves "/" alone: "/a/" gives "/a" and "/a//"
        // gives "/a/". s must not be null.
        if (s.endsWith("/") && s.length() > 1)
            return s.substring(0, s.length() - 1);
        else
            return s;
    }

}
