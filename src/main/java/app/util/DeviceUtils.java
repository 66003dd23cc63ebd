package app.util;

import billing.BillingHelper;

/**
 * Facts about this device and install.
 */
public class DeviceUtils {
    private static final String PRO_SKU = "videoplayer.musicplayer.mp4player.mediaplayer_pro";

    /** True only once the store has reported the pro item as owned. */
    public static boolean isPremium() {
        return BillingHelper.isPurchased(PRO_SKU);
    }
}
