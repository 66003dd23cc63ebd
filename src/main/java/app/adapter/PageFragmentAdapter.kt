package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageFragmentAdapter(
    private val fragmentActivity: FragmentActivity,
    private val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {


    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Returns the prebuilt instances in fragmentList, so each position always maps to the same
     * fragment object.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
