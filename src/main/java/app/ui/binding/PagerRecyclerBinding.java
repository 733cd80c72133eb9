/*
 * Abstract data binding that holds a ViewPager and a RecyclerView; both are set once in the
 * constructor, after the ViewDataBinding setup.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import activities.LotteryHomeViewModel;

public abstract class PagerRecyclerBinding extends ViewDataBinding {

    public final ViewPager pager;
    public final RecyclerView recycler;

    /**
     * A plain mutable field; nothing in this class tracks changes to it or requests a rebind when
     * it is assigned.
     */
    public LotteryHomeViewModel mViewModel;

    public PagerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager pager
        , RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.recycler = recycler;
    }
}
