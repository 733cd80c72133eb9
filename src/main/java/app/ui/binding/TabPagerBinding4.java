/*
 * Abstract binding holder for a tab pager layout with a tab layout, a view pager, a header and a
 * content layout. It also has static inflate entry points that pass the tabPagerLayout resource id
 * on and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.livedetail.EventLiveDetailViewModel;

import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

public abstract class TabPagerBinding4 extends C1.p_2 {

    /**
     * Declared for subclasses, which also implement setViewModel().
     */
    public EventLiveDetailViewModel mViewModel;
    public final BaseTabLayout tabLayout;
    public final ViewPager viewPager;
    public final RelativeLayout headerLayout;
    public final LinearLayout contentLayout;

    public TabPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount, BaseTabLayout tabLayout, ViewPager viewPager, RelativeLayout headerLayout, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
    }

    public static TabPagerBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but null is passed on
        C1.g_2.g();
        // The three-argument form always delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static TabPagerBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // A binding of any other type here would make this cast throw ClassCastException.
        return (TabPagerBinding4) C1.p_2.x(inflater, app.resources3.ResourceIdsPrimary.tabPagerLayout, root, attachToRoot, component);
    }

    public abstract void setViewModel(EventLiveDetailViewModel viewModel);
}
