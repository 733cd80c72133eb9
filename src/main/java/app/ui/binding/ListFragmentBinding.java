/*
 * Declares the view fields and view-model slot shared by bindings of a list screen, and inflates
 * that screen's layout. A concrete subclass passes the mapped views to the constructor, which only
 * stores them, and implements setViewModel() to fill mViewModel. Both inflate() overloads end in
 * ViewDataBinding.inflateInternal with the list fragment layout id, so the object returned is
 * whatever binding class data binding creates for that layout.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.EmptyStateView;

import report.ListViewModel;
import app.resources3.ResourceIdsPrimary;

public abstract class ListFragmentBinding extends ViewDataBinding {
    public final CustomFontText badgeText;
    public final CustomFontText captionText;
    public final CustomIconButton iconButton;
    public final LinearLayout layoutFifth;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutSixth;
    public final LinearLayout layoutThird;
    public final EmptyStateView emptyState;
    public final CustomFontText footerText;
    public ListViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final CustomFontText subtitleText;
    public final CustomFontText titleText;
    public final CustomFontText valueText;

    /**
     * Left to the subclass. Nothing in this class reads or writes mViewModel.
     */
    public abstract void setViewModel(ListViewModel viewModel);

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged as the number of observed slots. The
     * views arrive in a different order from the field declarations, so a caller must match this
     * parameter order.
     */
    public ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyStateView emptyState2, CustomIconButton iconButton2, LinearLayout layoutFirst2, LinearLayout layoutSecond2, LinearLayout layoutThird2, LinearLayout layoutFourth2, LinearLayout layoutFifth2, LinearLayout layoutSixth2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh2, CustomFontText titleText2, CustomFontText subtitleText2, CustomFontText captionText2, CustomFontText valueText2, CustomFontText footerText2, CustomFontText badgeText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState2;
        this.iconButton = iconButton2;
        this.layoutFirst = layoutFirst2;
        this.layoutSecond = layoutSecond2;
        this.layoutThird = layoutThird2;
        this.layoutFourth = layoutFourth2;
        this.layoutFifth = layoutFifth2;
        this.layoutSixth = layoutSixth2;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.captionText = captionText2;
        this.valueText = valueText2;
        this.footerText = footerText2;
        this.badgeText = badgeText2;
    }

    public static ListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component's value is discarded. The null passed next becomes the component
        // handed to inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The binding built for listFragmentLayout must be a ListFragmentBinding subclass, or this
        // cast throws ClassCastException.
        return (ListFragmentBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.listFragmentLayout, root, attachToRoot, component);
    }
}
