/*
 * Shows the videos of one folder, named by the "folder_path" argument, in a RecyclerView inside a
 * ScrollView. The layout is a grid of 2 or 3 columns depending on orientation, or a one-column
 * list. Each layout change drops the adapter and calls refreshVideos, whose background task reads
 * the folder through MediaStore on Android R and later, or by listing files before that, and then
 * builds a fresh VideoListAdapter on the main thread. A second task loads the playback history, so
 * onResume can pick the video that the play button reopens. Row menus, multi-select actions and
 * permission round trips for rename and delete report back through package-private fields such as
 * renameVideo, pendingDeletePosition and deleter, and through onActivityResult.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.videolist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import base.BaseFragment;
import base.MediaTypeFilter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import library.LibraryManager;

import media.MediaItem;
import media.MediaLibrary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.navigation.ButtonStyles;
import app.util.DeviceUtils;

import app.mrl.ui.PathUtils;

import app.util.AttrResolver;
import app.util.FileUtils;
import util.StoragePaths;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.StorageUtils;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioService;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoPlayerActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.SortListener;
import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.ViewSettingsListener;
import videoplayer.musicplayer.mp4player.mediaplayer.widget.SwipeRefreshLayout;

/**
 * Receives view-mode changes through onViewModeChanged and sort requests through sortVideos.
 */
public class VideoListFragment extends BaseFragment
        implements ViewSettingsListener, SortListener {
    private static final HashSet<String> excludedPaths = new HashSet<>();

    public static String LIST_TO_GRID_KEY = "LISTTOGRID";

    static {
        String[] excludedPathStrings = {
                "/alarms", "/notifications", "/ringtones",
                "/media/alarms", "/media/notifications", "/media/ringtones",
                "/media/audio/alarms", "/media/audio/notifications", "/media/audio/ringtones",
                "/android/data", "/android/media"
        };
        for (String path : excludedPathStrings) excludedPaths.add(StoragePaths.rootPath + path);
    }

    View rootView;
    /**
     * When set, the scroll listener inserts this item into the list at nextLoadIndex.
     */
    private MediaItem pendingVideo;
    /**
     * Adapter position for the next scroll-time insertion; it starts at pageSize and grows by
     * pageSize + 1 after each insertion.
     */
    int nextLoadIndex;
    /**
     * Set by RenameConfirmListener before it asks for write access; renameFile reads renameVideo
     * on R and later.
     */
    MediaItem renameVideo;
    int renamePosition;
    /**
     * Holds the latest DeleteFilesTask from either the single or the multi delete path.
     */
    DeleteFilesTask deleter;
    /**
     * Assigned only when folderPath is non-null, so a null path reuses the previous value.
     */
    private File folder;
    private FrameLayout adPlaceholder;
    private FloatingActionButton playFab;
    private RecyclerView recyclerView;
    private ScrollView scrollView;
    private String folderPath;
    private boolean blackTheme;
    private LoadVideosTask loadTask;
    private RefreshVideosTask refreshTask;
    private final PathUtils colorHelper = new PathUtils();
    /**
     * Replaced on the background thread by each load, and returned as the same object to
     * showVideos.
     */
    private ArrayList<MediaItem> videoList;
    /**
     * Null between a layout change and the end of the following refresh; code that uses it without
     * a null check needs that refresh to have finished.
     */
    VideoListAdapter adapter;
    /**
     * Video that the play button reopens; chosen in onResume from the playback history.
     */
    private MediaItem lastPlayed;

    /**
     * Row and item of a delete that is waiting for user consent; onActivityResult uses them for
     * request code 789.
     */
    int pendingDeletePosition;
    MediaItem pendingDeleteVideo;
    /**
     * Last known orientation, used when the view mode changes without a configuration change.
     */
    public int orientation;

    /**
     * Cancels, with interruption, only tasks that are still pending or running, and clears their
     * fields; finished tasks stay referenced.
     */
    private void cancelTasks() {
        if (refreshTask != null && refreshTask.getStatus() != AsyncTask.Status.FINISHED) {
            refreshTask.cancel(true);
            refreshTask = null;
        }
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    private SwipeRefreshLayout swipeRefresh;
    /**
     * Bound to the main looper; both load tasks post their results through it.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Rows between scroll-time insertions.
     */
    private int pageSize = 8;

    /**
     * Builds a confirmation that lists every selected row's title under the folder path, then
     * deletes all of them with one DeleteFilesTask. selectedIds holds adapter positions as
     * strings, and a null item at any selected position ends the method without showing a dialog.
     */
    private void showDeleteDialog() {
        final ArrayList<String> selectedIds = adapter.getSelectedIds();
        final ArrayList<MediaItem> videoList = new ArrayList<>();
        if (selectedIds != null && selectedIds.size() > 0) {
            int iCounter = 0;
            String strSelected = folderPath;
            // the counter only advances when an item was read successfully
            while (iCounter < selectedIds.size()) {
                try {
                    MediaItem videoItem = adapter.getItemOrNull(Integer.parseInt(selectedIds.get(iCounter)));
                    if (videoItem != null) {
                        strSelected = strSelected.concat("\n" + videoItem.getTitle() + ", ");
                        videoList.add(videoItem);
                        iCounter++;
                    } else {
                        return;
                    }
                } catch (Exception ignored) {
                }
            }
            try {
                // Drops the trailing ", " after the last title. Example: folder "/v" with titles A
                // and B gives "/v\nA, \nB, ", which becomes "/v\nA, \nB".
                strSelected = strSelected.substring(0, strSelected.length() - 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.delete_following));
            builder.setCancelable(true);
            // The later setCancelable(false) replaces the earlier true, so back and outside
            // touches do not close this dialog.
            builder.setMessage(strSelected).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleter = new DeleteFilesTask(VideoListFragment.this, new MultiDeleteCallback(), videoList);
                        }

                        class MultiDeleteCallback implements DeleteFilesTask.DeleteCallback {

                            /**
                             * On success, removes the selected rows from the adapter and the
                             * collected items from LibraryManager, then leaves multi-select and
                             * posts FOLDER_REFRESH.
                             */
                            @Override
                            public void onResult(String path) {
                                try {
                                    // Highest position first, by number, so each removal leaves the
                                    // rows still to remove in place.
                                    Collections.sort(selectedIds, (a, b) -> Integer.compare(Integer.parseInt(b), Integer.parseInt(a)));
                                    for (int i = 0; i < selectedIds.size(); i++) {
                                        adapter.removeItem(Integer.parseInt(selectedIds.get(i)));
                                        LibraryManager.getInstance().removeFromLibrary(String.valueOf(videoList.get(i).getFileUri()));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs even when a removal threw, so multi-select always ends.
                                refreshAdapter();
                                EventBus.getDefault().post("FOLDER_REFRESH");
                            }

                            @Override
                            public void onRecoverableError(String error, IntentSender intent) {

                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new CancelAndRefreshListener());
            final AlertDialog dialog = builder.create();
            dialog.show();
            // Recolored after show() because AlertDialog creates its buttons only when shown.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(PathUtils.getAccentColor(getContext()));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(PathUtils.getAccentColor(getContext()));
        }
    }

    /**
     * Zero before the first adapter exists and while one is being rebuilt.
     */
    public int getSelectedCount() {
        return (adapter != null) ? adapter.getSelectedCount() : 0;
    }

    @Override
    public int getItemSpan(int viewType) {
        return (adapter != null) ? adapter.getItemSpan(viewType) : 0;
    }

    /**
     * Asks before deleting one video. The one-item list and the position go to
     * DeleteClickListener, which starts the delete on OK; MenuItemClickListener calls this with a
     * non-null item.
     */
    final void confirmDelete(final MediaItem item, int position){

        ArrayList<MediaItem> mediaItemArrayList = new ArrayList<MediaItem>();
        mediaItemArrayList.add(item);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        builder.setTitle(getString(R.string.are_you_sure));
        builder.setMessage(getString(R.string.delete_following) + "\n" + item.getDisplayName()).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DeleteClickListener(this, position, item, mediaItemArrayList))
                .setNegativeButton(android.R.string.cancel, new CancelClickListener());
        //create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Toggles soft input with SHOW_IMPLICIT; runs from the rename dialog's dismiss listener.
     */
    private void showKeyboard() {
        final InputMethodManager imm = (InputMethodManager)
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

    }

    /**
     * Rejects a name that contains any character of illegalChars: slash, backslash, double quote,
     * colon, backtick, question mark, asterisk, angle brackets, pipe, tab, newline, carriage
     * return or NUL. An empty name passes, which is why renameFile checks emptiness first.
     * Example: "clip:1" fails on the colon, while "clip_1" passes.
     */
    public static boolean isValidFileName(String fileName) {
        // the list of illegal characters
        String illegalChars = "/\n\r\t\0`?*\\<>|\":";
        for (int i = 0; i < illegalChars.length(); i++) {
            if (fileName.contains(String.valueOf(illegalChars.charAt(i))))
                return false;
        }

        return true;
    }

    /**
     * Validates the typed name, renames the file or its MediaStore row, then updates the row in
     * place instead of reloading the whole list. Each failed check shows a toast and returns
     * without renaming.
     */
    private void renameFile(EditText etRenameFile, MediaItem videoItem, int position, DialogInterface dialogInterface, int i) {
        String etText = etRenameFile.getText().toString();
        if (etText.isEmpty()) {
            Toast.makeText(getContext(), "Please enter a name", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isValidFileName(etText)) {
            Toast.makeText(getContext(), "File name is not valid", Toast.LENGTH_SHORT).show();
            return;
        }

        // original is rebuilt from the parent folder of the item's file URI plus getTitle().
        // newFile stays in that folder, with a dot and getExtension() appended to the typed name.
        File original = new File(new File(videoItem.getFileUri().getPath()).getParent() + "/" + videoItem.getTitle());
        File newFile = new File(original.getParent() + "/" + etText + "." + videoItem.getExtension());
        // Stops rather than rename onto a file that already exists.
        if (newFile.exists()) {
            Toast.makeText(getContext(), "File already exist", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isRenamed;
        // On R and later the rename is a DISPLAY_NAME update on renameVideo's content URI, which
        // RenameConfirmListener set to this same item.
        if (StorageUtils.isAndroidROrLater()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, etText);
            getContext().getContentResolver().update(renameVideo.getContentUri(), values, null, null);
            isRenamed = true;
        } else {
            // Below R the file is renamed on disk; File.renameTo returns false on failure.
            isRenamed = original.renameTo(newFile);
        }

        if (isRenamed) {
            // Updates the item and the adapter row directly, so the list reflects the new name
            // without a reload.
            videoItem.setFileName(newFile.getName());
            adapter.updateFileName(newFile, position);
            dialogInterface.dismiss();
            Toast.makeText(getContext(), "File renamed successfully", Toast.LENGTH_SHORT).show();

            MediaLibrary.getInstance().load(getMainActivity(), true);
        } else {
            Toast.makeText(getContext(), "Unable to rename", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Playback history from LoadVideosTask; null until that task finishes, and also when it
     * failed.
     */
    private ArrayList<MediaItem> loadedVideos;

    /**
     * Replaces the adapter with a new one over the given list; a null list from a failed load
     * leaves the current adapter in place. The layout manager is cast to GridLayoutManager, which
     * holds in both modes because list mode uses a one-column grid.
     */
    private void showVideos(ArrayList<MediaItem> mediaVideoItems) {
        if (mediaVideoItems != null) {
            try {
                Log.d("ArloCheckList", mediaVideoItems.toString());
                adapter = new VideoListAdapter((MainActivity) requireActivity(), mediaVideoItems, this,
                        (GridLayoutManager) recyclerView.getLayoutManager());
                Log.d("refreshingVideos", "Refreshing video items");
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on RefreshVideosTask's background thread. It selects videos whose bucket display name
     * equals FileUtils.getFileName(folderPath), ordered by display name ascending, and keeps only
     * rows whose DATA file sits directly in folderPath. Rows with a null DATA column are kept,
     * with a null file URI.
     */
    private ArrayList<MediaItem> loadVideosFromMediaStore() {
        videoList = new ArrayList<>();
        videoList.clear();

        String folderName = "";
        if (folderPath != null) {
            folderName = FileUtils.getFileName(folderPath);
        }

        String[] mediaColumns = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.SIZE
        };

        String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "=?";
        String[] selectionArgs = new String[]{folderName};

        Cursor cursor = AppConfig.instance.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, selection, selectionArgs, MediaStore.Video.Media.DISPLAY_NAME + " ASC");

        try {
            final int idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            final int datCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            final int nameCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            final int durCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            final int sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            final int lastModCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);

            Uri fileUri;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idCol);
                String name = cursor.getString(nameCol);
                System.out.println("FileUtils.loadVideosFromMediaStore " + name);
                String data = cursor.getString(datCol);
                // Another folder of the same name shares the bucket name; its videos are skipped.
                if (data != null && !new File(data).getParentFile().equals(new File(folderPath))) continue;
                int dur = cursor.getInt(durCol);
                int size = cursor.getInt(sizeCol);
                long date = cursor.getLong(lastModCol);

                // Built from the row id; rename on R and later uses this URI for the write request
                // and the DISPLAY_NAME update.
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);

                if (data != null) {
                    fileUri = Uri.fromFile(new File(data));
                } else {
                    fileUri = null;
                }

                videoList.add(new MediaItem(fileUri, contentUri, name, folderPath, folderName, size, date));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return videoList;
    }

    /**
     * Used below Android R. It lists the direct entries of folderPath and keeps the regular files
     * that MediaTypeFilter("video") accepts; subfolders are not searched. A missing folder gives
     * an empty list, an entry that throws is skipped, and the order is whatever File.list()
     * returns.
     */
    private ArrayList<MediaItem> loadVideosFromFolder() {
        videoList = new ArrayList<>();
        MediaTypeFilter mediaTypeFilter = new MediaTypeFilter("video");

        if (folderPath != null) {
            folder = new File(folderPath);
        }

        if (folder == null || !folder.exists()) {
            return videoList;
        }

        String[] fileNamesArr = folder.list();
        File file;
        if (fileNamesArr != null) {
            for (String string : fileNamesArr) {
                try {
                    file = new File(folderPath, string);
                    if (file.exists() && mediaTypeFilter.accept(file)) {
                        if (file.isFile()) {
                            videoList.add(new MediaItem(file.getPath()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return videoList;
    }

    /**
     * Loads the playback history from LibraryManager in the background, giving null on failure.
     * The result is posted through mainHandler into loadedVideos, which only onResume reads, so
     * history that arrives after a resume is used on the next one.
     */
    public class LoadVideosTask extends AsyncTask<String, Void, ArrayList<MediaItem>> {
        private LoadVideosTask() {
        }

        @Override
        protected ArrayList<MediaItem> doInBackground(String... intent) {
            try {
                return LibraryManager.getInstance().getVideoHistory();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(final ArrayList<MediaItem> mediaVideoItems) {
            super.onPostExecute(mediaVideoItems);
            // Skips storing the result once the fragment has no activity.
            if (getMainActivity() != null)
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadedVideos = mediaVideoItems;
                    }
                });
        }
    }

    /**
     * Loads the folder's videos in the background and passes the list, or null after an exception,
     * to showVideos through mainHandler.
     */
    private class RefreshVideosTask extends AsyncTask<String, Void, ArrayList<MediaItem>> {
        @Override
        protected ArrayList<MediaItem> doInBackground(String... filePath) {
            try {
                if (StorageUtils.isAndroidROrLater()) {
                    Log.d("FileUtils.", "Load from R OR Later");
                    return loadVideosFromMediaStore();
                } else {
                    Log.d("FileUtils.", "Load from R OR Later");
                    return loadVideosFromFolder();
                }
            } catch (Exception e) {
                Log.d("FileUtils.", e.getMessage());

                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(final ArrayList<MediaItem> videoItems) {
            super.onPostExecute(videoItems);
            if (getMainActivity() != null)
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showVideos(videoItems);
                    }
                });
        }
    }

    /**
     * Toggles soft input with SHOW_FORCED; showRenameDialog calls it right after focusing the text
     * field.
     */
    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager)
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Shows an AlertDialog with a text field for the new name. OK passes the field, the item and
     * the position to renameFile, and Cancel only closes the dialog. RenameConfirmListener reaches
     * this once writing is allowed.
     */
    final void showRenameDialog(final MediaItem videoItem, final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        final EditText etRenameFile = new EditText(requireActivity());
        String name = getString(R.string.rename) + " " + videoItem.getDisplayName() + " to:";
        etRenameFile.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setCancelable(false);
        builder.setView(etRenameFile);
        builder.setMessage(name);
        builder.setPositiveButton(getContext().getString(R.string.ok), (dialog, i) -> renameFile(etRenameFile, videoItem, position, dialog, i));
        builder.setNegativeButton(getString(R.string.cancel), null);
        // Every dismissal, from either button, calls dismissKeyboard, which toggles the keyboard
        // again.
        builder.setOnDismissListener(this::dismissKeyboard);

        final AlertDialog dialog = builder.create();
        dialog.show();
        etRenameFile.requestFocus();

        hideKeyboard();
    }

    /**
     * Sends one video to the share chooser, using a FileProvider content URI for its path. A null
     * item does nothing; if getUriForFile throws, for example for a path outside the provider's
     * configured roots, the error is logged and no chooser appears.
     */
    final void shareVideo(MediaItem mediaWrapper) {
        try {
            if (mediaWrapper != null) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(getActivity(), "videoplayer.musicplayer.mp4player.mediaplayer.provider",
                                new File(mediaWrapper.getPath())));
                sendIntent.setType("video/*");
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_video_dialog)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Share all selected files
     */
    private void shareSelected() {
        // Selected items that are null, or whose file no longer exists, are left out of
        // EXTRA_STREAM.
        ArrayList<String> selectedIds = adapter.getSelectedIds();
        ArrayList<MediaItem> videoList = new ArrayList<>();

        for (int iCounter = 0; iCounter < selectedIds.size(); iCounter++) {
            MediaItem videoItem = adapter.getItemOrNull(Integer.parseInt(selectedIds.get(iCounter)));
            if (videoItem != null) videoList.add(videoItem);
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
        ArrayList<Uri> files = new ArrayList<>();
        Uri uri;
        for (int index = 0; index < videoList.size(); index++) {
            try {
                Log.e("path ", "" + videoList.get(index).getPath());
                File sharingFile = new File(videoList.get(index).getPath());
                if (sharingFile.exists()) {
                    uri = FileProvider.getUriForFile(getActivity(), "videoplayer.musicplayer.mp4player.mediaplayer.provider", sharingFile);
                    files.add(uri);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        sendIntent.setType("video/*");
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_video_dialog)));
        // Multi-select ends as soon as the chooser is launched.
        refreshAdapter();
    }

    /**
     * Start playing selected file(s)
     */
    private void playSelected() {
        // Paths follow the order of getSelectedIds(), and playback starts at the first one.
        ArrayList<String> selectedIds = adapter.getSelectedIds();
        new ArrayList<>();
        ArrayList<String> videoList = new ArrayList<>();
        for (int iCounter = 0; iCounter < selectedIds.size(); iCounter++) {
            MediaItem videoItem = adapter.getItemOrNull(Integer.parseInt(selectedIds.get(iCounter)));
            if (videoItem != null) {
                videoList.add(videoItem.getPath());
            }
        }
        adapter.exitMultiSelect();
        AttrResolver.playPaths(getActivity(), videoList, 0);
    }

    /**
     * Records the new orientation and rebuilds the layout, which also drops the adapter and
     * reloads the list, so a rotation in grid mode switches between 2 and 3 columns.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        if (isGridMode()) {
            applyGridLayout(newConfig.orientation);
        } else {
            applyListLayout();
        }
    }

    /**
     * Reads folder_path from the arguments; without arguments folderPath stays null. The action
     * bar title is colorHelper.getDecodedName(folderPath).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle argBundle = getArguments();
        if (argBundle != null) {
            folderPath = argBundle.getString("folder_path", "");
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null && mainActivity.getSupportActionBar() != null) {
            mainActivity.getSupportActionBar().setTitle(colorHelper.getDecodedName(folderPath));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_list_new, container, false);

        playFab = rootView.findViewById(R.id.play);

        recyclerView = rootView.findViewById(R.id.video_list_recyclerView);
        scrollView = rootView.findViewById(R.id.videoScrollView);

        // Scrolling is tracked on the ScrollView's tree observer below, not on the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        // Reset on each view creation, so insertions start again at position pageSize (8).
        nextLoadIndex = pageSize;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Log.d("Arlo", "On SCroll called.");
                // Inserts pendingVideo at nextLoadIndex once the last visible row passes it, while
                // the adapter reports fewer than 4 insertions. The index then grows by pageSize +
                // 1 because the inserted row pushes later rows down one place, giving 8, then 17,
                // then 26.
                if (adapter != null && adapter.getInsertedCount() < 4) {
                    int lastVisiblePos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    try {
                        if (lastVisiblePos > nextLoadIndex && pendingVideo != null) {
                            adapter.insertItem(nextLoadIndex, pendingVideo);
                            nextLoadIndex = nextLoadIndex + pageSize + 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // Applying the layout here also starts the first RefreshVideosTask.
        orientation = getResources().getConfiguration().orientation;
        if (isGridMode()) {
            applyGridLayout(orientation);
        } else {
            applyListLayout();
        }

        playFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player queue is reset before lastPlayed opens; with no history, a toast is
                // shown instead.
                if (lastPlayed != null) {
                    getMainActivity().resetPlayerQueue();
                    AttrResolver.openMedia(requireContext(), lastPlayed, false);
                } else {
                    Toast.makeText(requireContext(), "You have no playback history yet.", Toast.LENGTH_LONG).show();
                }


            }
        });


        loadTask = new LoadVideosTask();
        loadTask.execute();
        // When set, the row menu uses white icons.
        blackTheme = requireContext().getSharedPreferences("darkTheme", Context.MODE_PRIVATE).getBoolean("enable_black_theme", false);

        adPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);
        adPlaceholder.setVisibility(View.GONE);
        if (DeviceUtils.isNetworkConnected() && !DeviceUtils.isPremium()) {
            adPlaceholder.setVisibility(View.GONE);
        } else {
            adPlaceholder.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        releaseAdapter();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        releaseAdapter();
        super.onDestroyView();
    }

    /**
     * Runs from both onDestroyView and onDestroy; it stops both tasks before releasing the
     * adapter.
     */
    private void releaseAdapter() {
        cancelTasks();
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * Home leaves multi-select when rows are selected, and otherwise finishes the activity. Sort
     * by name passes 0 and sort by date passes 2 to sortVideos; those cases break and reach return
     * false, while the other handled actions return true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getSelectedCount() > 0) {
                    refreshAdapter();
                } else {
                    requireActivity().finish();
                }
                return true;
            case R.id.ml_menu_refresh:
                refreshVideos();
                return true;
            case R.id.ml_menu_sortby_name:
            case R.id.ml_menu_sortby_date:
                sortVideos(item.getItemId() == R.id.ml_menu_sortby_name ? 0 : 2);
                break;
            case R.id.multi_play:
                playSelected();
                return true;
            case R.id.multi_delete:
                showDeleteDialog();
                return true;
            case R.id.multi_share:
                shareSelected();
                return true;
        }
        return false;
    }


    /**
     * Makes the root view focusable and attaches KeyListener, which consumes no keys. lastPlayed
     * becomes the first TYPE_VIDEO entry of loadedVideos, in the history's order. With no history
     * it keeps its old value, and the adapter is refreshed only when history exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new KeyListener());
        if (loadedVideos != null && !loadedVideos.isEmpty()) {
            for (int i = 0; i < loadedVideos.size(); i++) {
                if (loadedVideos.get(i).getType() == MediaItem.TYPE_VIDEO) {
                    lastPlayed = loadedVideos.get(i);
                    break;
                }
            }
            if (adapter != null)
                adapter.refreshItems();
        }

    }

    /**
     * @param videoList  The list to load
     * @param autoPlay   Whether to play automatically.
     * @param startIndex Position of the first video to play.
     */
    protected void playVideos(List<MediaItem> videoList, boolean autoPlay, int startIndex) {
        // startIndex must be a valid index of videoList, and the context must be a MainActivity
        // for the cast. The queue is reset and AudioService is told to remove its popup before the
        // video is cast and VideoPlayerActivity starts.
        System.out.println("VideoListFragment.playVideos " + videoList);
        System.out.println("VideoListplay.playVideos....miro........" + videoList);
        getMainActivity().resetPlayerQueue();
        Intent popupRemove = new Intent(getContext(), AudioService.class);
        popupRemove.setAction(AudioService.ACTION_POPUP_REMOVE);
        if (getActivity() != null) getActivity().startService(popupRemove);
        ((MainActivity) requireContext()).castVideo(videoList.get(startIndex));
        VideoPlayerActivity.start(getMainActivity(), videoList, autoPlay, startIndex);

    }

    /**
     * Needs an adapter, and adapter is null while a reload is in progress.
     */
    @Override
    public void sortVideos(int sortBy) {
        adapter.sort(sortBy);
    }

    /**
     * Apply grid layout.
     * Portrait: 2 columns and Landscape: 3 columns.
     */
    public void applyGridLayout(int orientation) {
        // Any other orientation value, such as ORIENTATION_UNDEFINED, leaves the layout untouched;
        // exceptions are swallowed.
        try {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Clears the views and drops the adapter, so refreshVideos builds a new adapter
                // for this layout manager.
                recyclerView.removeAllViewsInLayout();
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                adapter = null;
                refreshVideos();
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                recyclerView.removeAllViewsInLayout();
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                adapter = null;
                refreshVideos();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Apply list layout.
     */
    public void applyListLayout() {
        recyclerView.removeAllViewsInLayout();
        // A one-column GridLayoutManager keeps the cast in showVideos valid in list mode.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = null;
        refreshVideos();
    }

    @Override
    public void onViewModeChanged(boolean showGrid) {
        // Saves the choice before isGridMode reads it back, so the layout follows the stored
        // value.
        AppConfig.tinyDB.putBoolean(LIST_TO_GRID_KEY, showGrid);
        if (isGridMode()) {
            applyGridLayout(orientation);
        } else {
            applyListLayout();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {

    }

    /**
     * Builds the popup for one row and routes its clicks to a MenuItemClickListener bound to that
     * position.
     */
    public void showItemMenu(final int position, View v) {
        PopupMenu popup = new PopupMenu(getMainActivity(), v);
        try {
            // Reaches PopupMenu's private mPopup helper by reflection and calls its
            // setForceShowIcon(true), so menu icons are drawn; if any step fails, the error is
            // logged and the menu appears without forced icons.
            @SuppressLint("PrivateApi")
            Field[] fields = PopupMenu.class.getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.video_list, popup.getMenu());

        // Icon color follows blackTheme: white on the black theme, the primary text color
        // otherwise.
        if (blackTheme) {
            popup.getMenu().findItem(R.id.video_list_delete).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_delete, R.color.white));
            popup.getMenu().findItem(R.id.video_list_share).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_share_variant, R.color.white));
            popup.getMenu().findItem(R.id.video_list_info).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_information, R.color.white));
            popup.getMenu().findItem(R.id.video_list_rename).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_rename_box, R.color.white));
            popup.getMenu().findItem(R.id.video_list_info).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.video_list_info).setVisible(true);
            popup.getMenu().findItem(R.id.video_list_delete).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_delete, R.color.color_primary_text));
            popup.getMenu().findItem(R.id.video_list_share).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_share_variant, R.color.color_primary_text));
            popup.getMenu().findItem(R.id.video_list_info).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_information, R.color.color_primary_text));
            popup.getMenu().findItem(R.id.video_list_rename).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_rename_box, R.color.color_primary_text));
        }

        popup.setOnMenuItemClickListener(new MenuItemClickListener(this, position));
        popup.show();

        int iBlack = ContextCompat.getColor(getActivity(), R.color.blue_grey_600);
        int iWhite = ContextCompat.getColor(getActivity(), R.color.white);

    }

    /**
     * Only leaves multi-select, and needs a non-null adapter.
     */
    public void refreshAdapter() {
        adapter.exitMultiSelect();
    }

    /**
     * Starts a reload. A call during a running refresh cancels it and starts a new one.
     */
    final void refreshVideos() {
        // A cancelled AsyncTask skips onPostExecute, so the replaced task's list never reaches
        // showVideos.
        try {
            if (refreshTask == null || refreshTask.getStatus() == AsyncTask.Status.FINISHED) {
                System.out.println("FileUtils.refreshAsynchTask  rename file!");
                refreshTask = new RefreshVideosTask();
                refreshTask.execute();
            } else {
                refreshTask.cancel(true);
                refreshTask = new RefreshVideosTask();
                refreshTask.execute();
                System.out.println("FileUtils.refreshAsynchTask not rename file!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With rows selected, the refresh indicator stops at once and nothing reloads. Otherwise
     * MediaLibrary is reloaded unless it is already loading, and the folder list is refreshed.
     */
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        if (getSelectedCount() > 0) {
            swipeRefresh.setRefreshing(false);
            return;
        }

        if (getActivity() != null && !MediaLibrary.getInstance().isLoading()) {
            MediaLibrary.getInstance().load(getActivity(), true);
        }

        refreshVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Completes a delete that needed user consent. Request code 789 comes from
        // DeleteClickListener, and the row and item it stored are removed here, as its onResult
        // does after a direct success. Other codes and cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 789) {
            adapter.removeItem(pendingDeletePosition);
            EventBus.getDefault().post("FOLDER_REFRESH");
            LibraryManager.getInstance().removeFromLibrary(String.valueOf(pendingDeleteVideo.getFileUri()));
        }

    }

    /**
     * Matches the dismiss-listener signature of the rename dialog and toggles the keyboard through
     * showKeyboard.
     */
    private void dismissKeyboard(DialogInterface dialogInterface) {
        showKeyboard();
    }

    /**
     * Returns false for every key, so no key is consumed.
     */
    class KeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return false;
        }
    }

    /**
     * Null when the fragment is detached; the cast needs the host activity to be a MainActivity.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * Grid is the default when nothing is stored.
     */
    public boolean isGridMode() {
        return AppConfig.tinyDB.getBoolean(LIST_TO_GRID_KEY, true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Cancel button of the single-video delete dialog.
     */
    class CancelClickListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // just cancel the alert dialog
            dialog.cancel();
        }
    }

    /**
     * Cancel button of the multi-delete dialog; it also leaves multi-select.
     */
    class CancelAndRefreshListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            refreshAdapter();
        }
    }
}
