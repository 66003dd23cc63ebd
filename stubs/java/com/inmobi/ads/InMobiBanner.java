/* Stand-in (stubs/) for InMobi: no ad content; loads report succeeded, shows report dismissed: only the members this app calls. */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

/** An empty banner view; a load reports succeeded on the main looper. */
public class InMobiBanner extends RelativeLayout {
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }
}
