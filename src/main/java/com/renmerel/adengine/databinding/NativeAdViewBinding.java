/*
 * Inflates or binds the full native ad layout and exposes its nine asset views, from the media
 * view to the advertiser label, as final fields. bind does all the work: it looks up each required
 * child in order, stops at the first that is missing, and casts the root to NativeAdView. Both
 * inflate overloads inflate without attaching and then go through bind, so a binding never exists
 * with a missing view.
 */
package com.renmerel.adengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renmerel.adengine.R;

/**
 * View binding for native_ad_view. All nine asset views are required, and the root must be a NativeAdView.
 */
public final class NativeAdViewBinding {
    /**
     * Kept private behind getRoot; callers register the asset fields on this view to show the ad.
     */
    private final NativeAdView rootView;

    /**
     * Holds the ad's main image or video; it is looked up first, so a layout without it fails
     * before any other check.
     */
    public final MediaView adMedia;

    public final TextView adHeadline;

    public final TextView adBody;

    public final Button adCallToAction;

    public final ImageView adAppIcon;

    public final TextView adPrice;

    public final RatingBar adStars;

    public final TextView adStore;

    public final TextView adAdvertiser;

    /**
     * Private, so the only way to an instance is bind, which guarantees that no field is null.
     */
    private NativeAdViewBinding(NativeAdView rootView, MediaView adMedia, TextView adHeadline, TextView adBody, Button adCallToAction, ImageView adAppIcon, TextView adPrice, RatingBar adStars, TextView adStore, TextView adAdvertiser) {
        this.rootView = rootView;
        this.adMedia = adMedia;
        this.adHeadline = adHeadline;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adAppIcon = adAppIcon;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adAdvertiser = adAdvertiser;
    }

    public NativeAdView getRoot() {
        return rootView;
    }

    public static NativeAdViewBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach gives a detached root that the caller adds wherever it
        // likes.
        return inflate(inflater, null, false);
    }

    public static NativeAdViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attach is left false so the returned
        // view is the layout root and not the parent.
        View root = inflater.inflate(R.layout.native_ad_view, parent, false);
        if (attachToParent) {
            // A true attach flag with a null parent fails here, so callers must pass a parent
            // whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdViewBinding bind(View rootView) {
        // Updated before each lookup, so when the block breaks, id is the first missing view in
        // the order media, headline, body, call to action, icon, price, stars, store, advertiser.
        int id;
        // Views are looked up in this fixed order and the first missing one ends the search.
        missingId: {
            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_price;
            TextView adPrice = ViewBindings.findChildViewById(rootView, id);
            if (adPrice == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.ad_store;
            TextView adStore = ViewBindings.findChildViewById(rootView, id);
            if (adStore == null) {
                break missingId;
            }

            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            // Reached only when all nine views exist; the cast throws ClassCastException when the
            // layout root is some other view type.
            return new NativeAdViewBinding((NativeAdView) rootView, adMedia, adHeadline, adBody, adCallToAction, adAppIcon, adPrice, adStars, adStore, adAdvertiser);
        }
        // Resolves the id to its resource name for the message, for example ending in ad_price
        // when only the price label is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the view's name, so the failure points at the
        // layout rather than at a later null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
