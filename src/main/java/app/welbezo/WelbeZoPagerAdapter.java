/*
 * Pager adapter whose page count and pages come from the fragment list given to setFragments, with
 * each page's title looked up by position in a fixed array.
 */
package app.welbezo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WelbeZoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Null until setFragments; getCount() and getItem() throw NullPointerException before it is set.
     */
    public List fragments;
    public final String[] titles = {
            "1. Kolon",
            "2. Kolon",
            "3. Kolon",
            "4. Kolon"
    };

    public WelbeZoPagerAdapter(FragmentManager supportFragmentManager, int behavior) {
        super(supportFragmentManager, behavior);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only four titles exist, so with more than four fragments, positions 4 and up throw
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // The raw List is cast per item, so a non-Fragment element throws ClassCastException here.
        return (Fragment) fragments.get(position);
    }

    public void setFragments(List fragments) {
        this.fragments = fragments;
    }
}
