/*
 * Hosts two tabs, videos and audio, each a HiddenDataFragment filled from a directory listing, and
 * sends the user back to the main video grid when the screen is left. A static exitPending flag
 * ties the pieces together: the broadcast receiver sets it when the home key closes system dialogs
 * or the screen turns off, onPause and onResume act on it by calling returnToMain, and a back
 * press clears it and returns at once. The receiver is registered in onCreate and unregistered in
 * onDestroy, so it listens for the fragment's whole life, not only while visible.
 */
package hiddenfiles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.ArrayList;

import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;

import media.MediaItem;

public class HiddenFolderFragment extends Fragment {

    /**
     * Static, so it is shared by every instance and by callers of setExitPending; onCreate resets
     * it so a value left by an earlier instance does not force an exit.
     */
    private static boolean exitPending = false;

    /**
     * Lists every entry of the directory, subfolders included, with no filtering, and tags each
     * with the given type; e.g. a folder with three files gives three MediaItems. Returns null,
     * not an empty list, when the path is missing, is a plain file (listFiles gives null) or holds
     * no entries.
     */
    private ArrayList<MediaItem> loadFiles(String filePath, int type) {
        ArrayList<MediaItem> files = new ArrayList<MediaItem>();
        File file = new File(filePath);
        if (file.exists() || file.isDirectory()) {
            File[] items = file.listFiles();
            if (items != null && items.length > 0) {
                for (File file1 : items) {
                    files.add(new MediaItem(file1.getPath(), type));
                }
                return files;
            }

        }
        return null;
    }

    public void returnToMain() {
        // The cast requires the host to be MainActivity; once detached, getActivity is null and
        // nothing happens.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.showVideoGrid();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitPending = false;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        requireActivity().registerReceiver(receiver, intentFilter);
        // Enabled from the start and registered with this fragment as lifecycle owner, so it stops
        // intercepting back once the fragment is destroyed.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exitPending = false;
                returnToMain();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }


    final String reasonKey = "reason";
    final String recentAppsKey = "recentapps";
    final String homeKeyValue = "homekey";

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This broadcast carries its cause in the reason extra; only the homekey value flags
            // an exit, while recentapps is only logged.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null) {
                    if (reason.equals(homeKeyValue)) {
                        //home key button
                        exitPending = true;
                        Log.d("logForHidden", "SYSTEM_DIALOG_REASON_HOME_KEY - receiver");
                    } else if (reason.equals(recentAppsKey)) {
                        Log.d("logForHidden", "SYSTEM_DIALOG_REASON_RECENT_APPS- receiver");
                    }
                }

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                Toast.makeText(getContext(), "Screen off", Toast.LENGTH_SHORT).show();
                //screen off
                Log.d("logForHidden", "Screen on");
                // Screen off also flags an exit, so the next onResume returns to the main screen
                // instead of showing the hidden list again.
                exitPending = true;

            }


        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("logForHidden", "onDestroy");
        // Pairs with the registration in onCreate on the same activity, so the receiver is
        // released once per fragment.
        requireActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("logForHidden", "ONPause");
        // The flag stays set here, so onResume also sees it and clears it.
        if (exitPending) {
            returnToMain();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before returnToMain means one home press or screen-off leads to a single
        // return.
        if (exitPending) {
            exitPending = false;
            returnToMain();
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.hidden_fragment_tab_layout);
        ViewPager2 viewPager = view.findViewById(R.id.hidden_fragment_pager2);
        // The adapter takes this fragment, so its pages live in this fragment's child fragment
        // manager and follow its lifecycle.
        viewPager.setAdapter(new HiddenPagerAdapter(this));
        TabLayoutMediator tlm = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Titles follow the page order of createFragment: 0 is video, 1 is audio.
                if (position == 0) {
                    tab.setText("Video");
                } else if (position == 1) {
                    tab.setText("Audio");
                }
            }
        });
        // attach links tabs to the pager and builds one tab per adapter page.
        tlm.attach();
    }

    public static void setExitPending(boolean exitPending) {
        HiddenFolderFragment.exitPending = exitPending;
    }

    public class HiddenPagerAdapter extends FragmentStateAdapter {
        public HiddenPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page lists its directory afresh whenever the pager creates it, so files added
            // since then appear once the page is recreated.
            switch (position) {
                case 0:
                    HiddenDataFragment videoFragment = new HiddenDataFragment(loadFiles(FileErrors.videoDirectory, MediaItem.TYPE_VIDEO));
                    return videoFragment;
                case 1:
                    HiddenDataFragment audioFragment = new HiddenDataFragment(loadFiles(FileErrors.audioDirectory, MediaItem.TYPE_AUDIO));
                    return audioFragment;
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // Fixed at two, matching the two cases in createFragment and the two tab titles.
            return 2;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hidden_folder, container, false);
        return view;
    }
}
