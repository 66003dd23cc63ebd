/*
 * Routes a choice from one video row's popup menu, built in VideoListFragment.showItemMenu for a
 * fixed adapter position, to the matching action. Info opens MediaInfoFragment as a dialog, with
 * the row's item under "uri" and "video" under "type". Delete asks the fragment to confirm, and
 * rename opens a MaterialDialog whose callbacks each hold this listener, so they can reach the
 * fragment and position. Share hands the item to the fragment. Every branch returns true,
 * including an id that matches none, so the click always counts as handled.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.videolist;

import android.os.Bundle;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;

import media.MediaItem;

import app.mrl.ui.MediaInfoFragment;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

import com.afollestad.materialdialogs.MaterialDialog;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final VideoListFragment fragment;
    final int position;

    MenuItemClickListener(VideoListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {

        if (item.getItemId() == R.id.video_list_info) {
            // item view infromation here
            System.out.println("VideoListFragment.onMenuItemClick video list information");
            Bundle args = new Bundle();
            args.putParcelable("uri", fragment.adapter.getItemOrNull(position));
            args.putString("type", "video");
            FragmentManager ft = fragment.getMainActivity().getSupportFragmentManager();
            MediaInfoFragment mediaInfoFragment = new MediaInfoFragment();
            mediaInfoFragment.setArguments(args);
            mediaInfoFragment.show(ft, "Sample Fragment");

        } else if (item.getItemId() == R.id.video_list_delete) {
            System.out.println("VideoListFragment.onMenuItemClick video delete ");
            try {
                MediaItem videoItem = fragment.adapter.getItemOrNull(position);
                // A null item, such as a position past the end of the list, skips the
                // confirmation.
                if (videoItem != null) {
                    fragment.confirmDelete(videoItem,position);
                }
            } catch (Exception e) {
                System.out.println("VideoListFragment.onClick rename  in catch block");
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.video_list_rename) {
            System.out.println("VideoListFragment.onClick rename   rameamdfndfnfnd");
            // The false argument to input() disallows an empty name in this first dialog.
            new MaterialDialog.Builder(fragment.getMainActivity())
                    .title(fragment.getString(R.string.rename))
                    .input(fragment.getString(R.string.enter_name), "", false,new RenameTextListener(this))
                    .positiveText(fragment.getString(R.string.rename))
                    .negativeText(fragment.getString(R.string.cancel))
                    .onPositive(new RenameConfirmListener(this))
                    .onNegative(new DismissListener(this))
                    .show();
        } else if (item.getItemId() == R.id.video_list_share) {
            MediaItem videoItem = fragment.adapter.getItemOrNull(position);
            // shareVideo does nothing when the item is null.
            fragment.shareVideo(videoItem);
        }
        return true;
    }

}
