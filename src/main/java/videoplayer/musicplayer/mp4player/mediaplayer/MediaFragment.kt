package videoplayer.musicplayer.mp4player.mediaplayer

import app.adapter.PageFragmentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import audio.AudioPlayerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList
import app.audiolist.AudioListFragment as AudioBrowserFragment
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoGridFragment

/**
 * Tabs for audio and video lists, with a bottom area hosting the audio player.
 */
class MediaFragment : Fragment() {
    private var audioPlayerFragment: AudioPlayerFragment? = null
    private var audioPlayerContainer: FrameLayout? = null
    private var bottomContainer: LinearLayout? = null
    /**
     * List order fixes the tab positions, 0 for audio and 1 for video. It must stay in step with
     * setTabTitle.
     */
    private fun createFragments(): List<Fragment> {
        val audioBrowserFragment = AudioBrowserFragment()
        val videoGridFragment = VideoGridFragment()

        // Create a list to store the fragments
        val fragments: MutableList<Fragment> = ArrayList()

        // Add the fragments to the list
        fragments.add(audioBrowserFragment)
        fragments.add(videoGridFragment)
        // Return the list of fragments
        return fragments
    }

    /**
     * Sets the title of a tab from its position.
     *
     * @param tab The tab whose title is set.
     * @param position Position of the [TabLayout.Tab] in [TabLayout].
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Set the title of the tab based on its position
        if (position == 0) {
            tab.setText("Audio")
        }
        // Positions other than 0 and 1 get no title.
        if (position == 1) {
            tab.setText("Videos")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_media, container, false)

        // Get a reference to the TabLayout and ViewPager2
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
        bottomContainer = view.findViewById(R.id.ll_Bottom)
        audioPlayerContainer = view.findViewById(R.id.audio_player)

        // A new player fragment is made on every view creation. It receives the bottom container
        // before being added.
        audioPlayerFragment = AudioPlayerFragment()
        audioPlayerFragment!!.setBottomContainer(bottomContainer)
        // This uses the activity's fragment manager, so the player fragment belongs to the
        // activity, not to this fragment.
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.beginTransaction()
            .replace(R.id.audio_player, audioPlayerFragment!!)
            .commit()
        // Create a list of fragments
        val fragments = createFragments()


        // Create a PageFragmentAdapter and set it on the ViewPager2
        viewPager.adapter =
            PageFragmentAdapter(requireActivity(), fragments)


        // Configure the TabLayout with the ViewPager2 and a tab configuration strategy
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            setTabTitle(
                tab,
                position
            )
        }.attach()

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
