package app.welbezo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.x_2;

import java.util.List;

public class WelbeZoPagerAdapter extends x_2 {
    /**
     * Null until setFragments; d() and t() throw NullPointerException before it is set.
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
    public int d() {
        return fragments.size();
    }

    @Override
    public CharSequence f(int position) {
        // Only four titles exist, so a fifth page's title throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Fragment t(int position) {
        return (Fragment) fragments.get(position);
    }

    public void setFragments(List fragments) {
        this.fragments = fragments;
    }
}
