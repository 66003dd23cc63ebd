package app.navigation;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

/**
 * Each method builds a new object from AppConfig.instance on every call. Nothing is cached, and
 * the application instance must already exist.
 */
public class ButtonStyles {
    /**
     * Same chain as iconStyle(target, R.color.grey600).
     */
    public static f9.b_2 grey600Style(g9.a_2 target) {
        return new f9.b_2(AppConfig.instance)
                .p(target)
                .j(R.color.grey600)
                .w(5)
                .D(32);
    }

    public static f9.b_2 tintedStyle(g9.a_2 target, int color, int size) {
        return new f9.b_2(AppConfig.instance)
                .p(target)
                .h(color)
                .w(2)
                .D(size);
    }

    public static f9.b_2 iconStyle(g9.a_2 target, int colorId) {
        return new f9.b_2(AppConfig.instance)
                .p(target)
                .j(colorId)
                .w(5)
                .D(32);
    }

    /**
     * Same chain as iconStyle when sizeDp is 32.
     */
    public static f9.b_2 sizedIconStyle(g9.a_2 target, int colorId, int sizeDp) {
        return new f9.b_2(AppConfig.instance)
                .p(target)
                .j(colorId)
                .w(5)
                .D(sizeDp);
    }

    public static f9.b_2 whiteStyle(g9.a_2 target) {
        return new f9.b_2(AppConfig.instance)
                .p(target)
                .j(com.renmerel.adengine.R.color.white)
                .w(5)
                .D(32);
    }

    /**
     * The only chain here without a w call.
     */
    public static f9.b_2 smallGreyStyle(g9.a_2 target) {
        return new f9.b_2(AppConfig.instance)
                .p(target)
                .j(R.color.grey600)
                .D(15);
    }

    public static f9.b_2 badgeStyle(g9.a_2 target, int colorId) {
        return new f9.b_2(AppConfig.instance)
                .p(target)
                .y(50)
                .b(colorId)
                .j(com.renmerel.adengine.R.color.white)
                .w(7)
                .d(colorId)
                .D(24);
    }
}
