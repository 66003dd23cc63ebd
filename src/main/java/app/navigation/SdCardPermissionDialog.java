/*
 * A dialog asking the user to grant folder access. Cancel only closes it. Select closes it and
 * opens the system document-tree picker, whose result comes back to the host activity under the
 * request code MainActivity.SD_CARD_REQUEST.
 */
package app.navigation;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;

public class SdCardPermissionDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dial_sdcardpermission, container, false);
        TextView cancel = (TextView) rootView.findViewById(R.id.txt_cancel);
        TextView select = (TextView) rootView.findViewById(R.id.txt_select);
        cancel.setOnClickListener(new CancelClickListener());
        select.setOnClickListener(new SelectFolderClickListener());
        // getDialog is non-null here because the fragment is shown as a dialog.
        getDialog().setTitle(R.string.hint);
        return rootView;
    }

    class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    class SelectFolderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
            // ACTION_OPEN_DOCUMENT_TREE lets the user pick a whole directory rather than a single
            // file.
            Intent intent =
                new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // Choose a directory using the system's file picker.
            getActivity().startActivityForResult(intent, MainActivity.SD_CARD_REQUEST);
        }
    }
}
