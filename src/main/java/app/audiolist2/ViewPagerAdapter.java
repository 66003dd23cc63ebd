/*
 * Pages a ViewPager through a caller-supplied list of views with a matching array of titles. A
 * view is added to the container when its page is created, and destroying a page removes the view
 * from both the container and the list.
 */
package app.audiolist2;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;
    private String[] titles;

    public ViewPagerAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Removing the view shifts later pages down by one and lowers getCount by one.
        views.remove(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the titles array gets an empty title.
        if (position >= 0 && position < titles.length)
            return titles[position];
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A page laid out inside the pager in XML is already its child.
        if (view.getParent() != container) container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        if (views != null)
            return views.size();
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own View.
        return view == object;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored rather than passed on.
        if (observer != null)
            super.unregisterDataSetObserver(observer);
    }
}
