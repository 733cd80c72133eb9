/*
 * Abstract data-bound base for a tabbed pager screen with a back button, a TabLayout and a
 * ViewPager2. The constructor only stores these views. It also holds a public mTabAdapter field of
 * view model type, which nothing here reads or sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.milavo.android.ui.scenes.resultsandrules.ResultsAndRulesViewModel;

public abstract  class TabPagerBinding2 extends ViewDataBinding {

@NonNull public final ImageButton backButton;
@NonNull public final TabLayout tabLayout;
@NonNull public final ViewPager2 viewPager;
public ResultsAndRulesViewModel mTabAdapter;

public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
        TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
}

}
