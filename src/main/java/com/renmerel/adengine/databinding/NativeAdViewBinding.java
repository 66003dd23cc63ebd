package com.renmerel.adengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renmerel.adengine.R;

/**
 * View binding of the layout native_ad_view: its root and the views of the ad's assets.
 */
public final class NativeAdViewBinding {
    private final NativeAdView rootView;
    public final MediaView adMedia;
    public final TextView adHeadline;
    public final TextView adBody;
    public final Button adCallToAction;
    public final ImageView adAppIcon;
    public final TextView adPrice;
    public final RatingBar adStars;
    public final TextView adStore;
    public final TextView adAdvertiser;

    private NativeAdViewBinding(NativeAdView rootView) {
        this.rootView = rootView;
        adMedia = rootView.findViewById(R.id.ad_media);
        adHeadline = rootView.findViewById(R.id.ad_headline);
        adBody = rootView.findViewById(R.id.ad_body);
        adCallToAction = rootView.findViewById(R.id.ad_call_to_action);
        adAppIcon = rootView.findViewById(R.id.ad_app_icon);
        adPrice = rootView.findViewById(R.id.ad_price);
        adStars = rootView.findViewById(R.id.ad_stars);
        adStore = rootView.findViewById(R.id.ad_store);
        adAdvertiser = rootView.findViewById(R.id.ad_advertiser);
    }

    public View getRoot() {
        return rootView;
    }

    public static NativeAdViewBinding inflate(LayoutInflater inflater) {
        return new NativeAdViewBinding((NativeAdView) inflater.inflate(R.layout.native_ad_view, null, false));
    }
}
