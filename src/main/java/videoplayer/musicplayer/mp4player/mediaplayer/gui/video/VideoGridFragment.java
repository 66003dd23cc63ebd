package videoplayer.musicplayer.mp4player.mediaplayer.gui.video;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.video.list.VideoListAdapter;
import base.MediaTypeFilter;
import media.MediaFolder;
import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.videolist.VideoListFragment;

/**
 * The folders of the storage that hold videos; a tap opens the folder's video list.
 */
public class VideoGridFragment extends Fragment {
    private VideoListAdapter adapter;
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_grid, container, false);
        GridView grid = view.findViewById(R.id.video_folders);
        emptyView = view.findViewById(R.id.no_videos);
        adapter = new VideoListAdapter(requireContext(), this);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, row, position, id) -> openFolder(position));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.instance.runInBackground(() -> {
            List<MediaFolder> folders = new ArrayList<>();
            findFolders(Environment.getExternalStorageDirectory(), new MediaTypeFilter("video"), folders);
            if (getActivity() != null) getActivity().runOnUiThread(() -> show(folders));
        });
    }

    private void show(List<MediaFolder> folders) {
        if (adapter == null) return;
        adapter.clear();
        adapter.addAll(folders);
        adapter.sortItems();
        emptyView.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static void findFolders(File dir, MediaTypeFilter videos, List<MediaFolder> folders) {
        File[] files = dir.listFiles();
        if (files == null) return;
        MediaFolder folder = null;
        for (File file : files) {
            if (file.isHidden()) continue;
            if (file.isDirectory()) {
                findFolders(file, videos, folders);
            } else if (videos.accept(file)) {
                if (folder == null) folders.add(folder = new MediaFolder(dir.getPath()));
                folder.add(new MediaItem(file.getPath(), MediaItem.TYPE_VIDEO));
            }
        }
    }

    /** Same as a tap: the folder's videos. */
    public void onItemMoreClick(View view, int position) {
        openFolder(position);
    }

    private void openFolder(int position) {
        Bundle args = new Bundle();
        args.putString("folder_path", adapter.getItem(position).getPath());
        VideoListFragment list = new VideoListFragment();
        list.setArguments(args);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, list)
                .addToBackStack(null)
                .commit();
    }
}
