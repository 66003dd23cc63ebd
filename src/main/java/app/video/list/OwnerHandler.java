/*
 * Sends messages on to the VideoListView owner: what 0 calls updateItem, what 100 calls
 * updateList, and other codes are ignored.
 */
package app.video.list;

import android.os.Message;

import app.util.WeakHandler;

import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.VideoListView;

public class OwnerHandler extends WeakHandler<VideoListView> {

    public OwnerHandler(VideoListView owner) {
        super(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoListView activity = getOwner();
        // Messages that arrive after getOwner returns null are dropped.
        if (activity == null) return;

        switch (msg.what) {
            case 0:
                activity.updateItem();
                break;
            case 100:
                activity.updateList();
                break;
        }
    }
}
