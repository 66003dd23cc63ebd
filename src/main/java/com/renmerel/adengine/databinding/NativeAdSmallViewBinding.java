package com.renmerel.adengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.renmerel.adengine.R;

/**
 * View binding of the layout native_ad_small_view: its root and the views of the ad's assets.
 */
public final class NativeAdSmallViewBinding {
    private final NativeAdView rootView;
    public final TextView adHeadline;
    public final Button adCallToAction;
    public final ImageView adAppIcon;
    public final RatingBar adStars;

    private NativeAdSmallViewBinding(NativeAdView rootView) {
        this.rootView = rootView;
        adHeadline = rootView.findViewById(R.id.ad_headline);
        adCallToAction = rootView.findViewById(R.id.ad_call_to_action);
        adAppIcon = rootView.findViewById(R.id.ad_app_icon);
        adStars = rootView.findViewById(R.id.ad_stars);
    }

    public View getRoot() {
        return rootView;
    }

    public static NativeAdSmallViewBinding inflate(LayoutInflater inflater) {
        return new NativeAdSmallViewBinding((NativeAdView) inflater.inflate(R.layout.native_ad_small_view, null, false));
    }
}
