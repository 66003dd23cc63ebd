/*
 * Answers device and purchase questions by delegating each one: premium status comes from the
 * billing cache, screen class from the current resource configuration, and connectivity from the
 * permission helper.
 */
package app.util;

import billing.BillingHelper;
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.permissions.PermissionUtils;

/**
 * Facts about this device and install.
 */
public class DeviceUtils {
    private static final String PRO_SKU = "videoplayer.musicplayer.mp4player.mediaplayer_pro";

    /** True only once the store has reported the pro item as owned. */
    public static boolean isPremium() {
        // Reads only the set that BillingHelper.queryPurchases fills, so this stays false until a
        // store query has succeeded.
        return BillingHelper.isPurchased(PRO_SKU);
    }

    /** True on a screen narrower than a tablet's. */
    public static boolean isPhone() {
        return !isTablet();
    }

    /** True on a screen at least 600dp wide at its narrowest. */
    public static boolean isTablet() {
        // Example: a smallest width of 599dp counts as a phone and 600dp as a tablet, whatever the
        // current orientation.
        return AppConfig.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isNetworkConnected() {
        return PermissionUtils.isOnline();
    }
}
