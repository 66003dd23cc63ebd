/*
 * Inflates a layout whose root must be a FrameLayout, then looks up the one required
 * YouTubePlayerView inside it and keeps both in final fields. Both inflate overloads end by
 * calling bind, and bind throws when the player view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public final class PlayerViewBinding {
    private final FrameLayout rootView;

    public final YouTubePlayerView playerView;

    private PlayerViewBinding(FrameLayout rootView, YouTubePlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlayerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToParent as false makes inflate return the layout root rather than parent,
        // so bind can cast it. Attaching is then done by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_vlc_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ytVideoPlayerView;
            YouTubePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Throws ClassCastException when the layout root is not a FrameLayout, and only after
            // the player view has been found.
            return new PlayerViewBinding((FrameLayout) rootView, playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
