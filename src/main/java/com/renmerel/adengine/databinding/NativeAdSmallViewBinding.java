/*
 * Inflates or binds the small native ad layout and exposes its headline, call-to-action, icon and
 * rating views as fields. bind is the single way to build an instance. It checks the required
 * children in order and casts the root to NativeAdView, so both inflate overloads end in the same
 * checks.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.renmerel.adengine.R;

/**
 * View binding for native_ad_small_view. All four asset views are required, and the root must be a NativeAdView.
 */
public final class NativeAdSmallViewBinding {
    /**
     * Private, and reached through getRoot, so ad code can register the asset views on it.
     */
    private final NativeAdView rootView;

    public final TextView adHeadline;

    public final Button adCallToAction;

    public final ImageView adAppIcon;

    public final RatingBar adStars;

    /**
     * Private, so every instance passes through bind's checks.
     */
    private NativeAdSmallViewBinding(NativeAdView rootView, TextView adHeadline, Button adCallToAction, ImageView adAppIcon, RatingBar adStars) {
        this.rootView = rootView;
        this.adHeadline = adHeadline;
        this.adCallToAction = adCallToAction;
        this.adAppIcon = adAppIcon;
        this.adStars = adStars;
    }

    public NativeAdView getRoot() {
        return rootView;
    }

    public static NativeAdSmallViewBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout root is inflated standalone and not attached.
        return inflate(inflater, null, false);
    }

    public static NativeAdSmallViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false always returns the layout's own root; with true the
        // inflater would return the parent, which bind could not use.
        View root = inflater.inflate(R.layout.native_ad_small_view, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, because the root is added to it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdSmallViewBinding bind(View rootView) {
        // Holds the id being tried, so after a break it names the first view that is missing.
        int id;
        // Views are looked up in this fixed order and the first missing one ends the search.
        missingId: {
            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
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

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            // Every view was found; the cast throws ClassCastException if the layout root is not a
            // NativeAdView.
            return new NativeAdSmallViewBinding((NativeAdView) rootView, adHeadline, adCallToAction, adAppIcon, adStars);
        }
        // Turns the id into its resource name, in the package:id/entry form, so the message names
        // the view, for example ad_stars.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so callers catching other exception
        // types do not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
