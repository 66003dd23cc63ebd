/*
 * Builds IconicsDrawable icons from a glyph in a few fixed presets of color, padding and size.
 * Each preset creates a new drawable with AppConfig.instance as its context, so each call returns
 * its own object and the application instance has to exist before any preset is called.
 */
package app.navigation;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class ButtonStyles {
    /**
     * A grey glyph with 5dp padding in a 32dp square, the same result as iconStyle with
     * R.color.grey600.
     */
    public static com.mikepenz.iconics.IconicsDrawable grey600Style(com.mikepenz.iconics.typeface.IIcon target) {
        return new com.mikepenz.iconics.IconicsDrawable(AppConfig.instance)
                .icon(target)
                .colorRes(R.color.grey600)
                .paddingDp(5)
                .sizeDp(32);
    }

    /**
     * Takes a resolved color int rather than a resource id, and a caller-chosen size in dp with a
     * tighter 2dp padding.
     */
    public static com.mikepenz.iconics.IconicsDrawable tintedStyle(com.mikepenz.iconics.typeface.IIcon target, int color, int size) {
        return new com.mikepenz.iconics.IconicsDrawable(AppConfig.instance)
                .icon(target)
                .color(color)
                .paddingDp(2)
                .sizeDp(size);
    }

    public static com.mikepenz.iconics.IconicsDrawable iconStyle(com.mikepenz.iconics.typeface.IIcon target, int colorId) {
        return new com.mikepenz.iconics.IconicsDrawable(AppConfig.instance)
                .icon(target)
                .colorRes(colorId)
                .paddingDp(5)
                .sizeDp(32);
    }

    /**
     * Like iconStyle but sized by the caller; the padding stays 5dp at every size, so small sizes
     * leave less room for the glyph.
     */
    public static com.mikepenz.iconics.IconicsDrawable sizedIconStyle(com.mikepenz.iconics.typeface.IIcon target, int colorId, int sizeDp) {
        return new com.mikepenz.iconics.IconicsDrawable(AppConfig.instance)
                .icon(target)
                .colorRes(colorId)
                .paddingDp(5)
                .sizeDp(sizeDp);
    }

    public static com.mikepenz.iconics.IconicsDrawable whiteStyle(com.mikepenz.iconics.typeface.IIcon target) {
        return new com.mikepenz.iconics.IconicsDrawable(AppConfig.instance)
                .icon(target)
                .colorRes(com.renmerel.adengine.R.color.white)
                .paddingDp(5)
                .sizeDp(32);
    }

    /**
     * Sets no padding, so the glyph fills more of its 15dp bounds than it does in the padded
     * presets.
     */
    public static com.mikepenz.iconics.IconicsDrawable smallGreyStyle(com.mikepenz.iconics.typeface.IIcon target) {
        return new com.mikepenz.iconics.IconicsDrawable(AppConfig.instance)
                .icon(target)
                .colorRes(R.color.grey600)
                .sizeDp(15);
    }

    /**
     * Draws a white glyph on a filled colorId background. A 50dp corner radius is more than half
     * the 24dp size, which makes the badge round, and the contour uses the same color as the fill.
     */
    public static com.mikepenz.iconics.IconicsDrawable badgeStyle(com.mikepenz.iconics.typeface.IIcon target, int colorId) {
        return new com.mikepenz.iconics.IconicsDrawable(AppConfig.instance)
                .icon(target)
                .roundedCornersDp(50)
                .backgroundColorRes(colorId)
                .colorRes(com.renmerel.adengine.R.color.white)
                .paddingDp(7)
                .backgroundContourColorRes(colorId)
                .sizeDp(24);
    }
}
