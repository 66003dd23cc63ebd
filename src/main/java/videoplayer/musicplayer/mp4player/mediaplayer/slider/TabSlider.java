/*
 * A TabLayout that makes one tab per page of a ViewPager and can replace each tab's default view
 * with an inflated layout. setCustomTabView only stores two ids; setViewPager reads them right
 * after setupWithViewPager has built the tabs. So custom views appear only if setCustomTabView ran
 * before setViewPager.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** The tab strip over a pager: one tab for each page, titled as the pager's adapter names it. */
public class TabSlider extends TabLayout {
    private int tabLayoutId;
    private int tabTextId;

    public TabSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each tab is this layout, with the page's title in its text view. */
    public void setCustomTabView(int layoutId, int textViewId) {
        tabLayoutId = layoutId;
        tabTextId = textViewId;
    }

    /** Tabs share the strip's width evenly, or each takes the width of its title. */
    public void setDistributeEvenly(boolean evenly) {
        setTabMode(evenly ? MODE_FIXED : MODE_SCROLLABLE);
        setTabGravity(evenly ? GRAVITY_FILL : GRAVITY_CENTER);
    }

    public void setViewPager(ViewPager pager) {
        setupWithViewPager(pager);
        // A zero layout id means setCustomTabView was never called, so the tabs keep TabLayout's
        // own views.
        if (tabLayoutId == 0) return;
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            // Inflated against the strip, so its layout params fit, but not attached;
            // setCustomView then places it in the tab.
            View view = LayoutInflater.from(getContext()).inflate(tabLayoutId, this, false);
            ((TextView) view.findViewById(tabTextId)).setText(tab.getText());
            tab.setCustomView(view);
        }
    }
}
