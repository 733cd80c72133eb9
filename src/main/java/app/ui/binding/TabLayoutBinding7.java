/*
 * Base binding for a layout with a tab layout, a divider and a web view, plus a statistics view
 * model that subclasses set through setViewModel. inflate uses a null binding component, and
 * inflateInternal inflates the tab web layout through the data binding base class and casts the
 * result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import app.belvavio.inject.PreStatisticsViewModel;

public abstract class TabLayoutBinding7 extends ViewDataBinding {
    public final View divider;
    public PreStatisticsViewModel viewModel;
    public final BaseTabLayout tabLayout;
    public final WebView webView;

    public TabLayoutBinding7(Object bindingComponent, View root, int localFieldCount, BaseTabLayout tabLayout, View divider, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.webView = webView;
    }

    public static TabLayoutBinding7 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static TabLayoutBinding7 inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TabLayoutBinding7) ViewDataBinding.inflateInternal(inflater, app.resources3.LayoutIds.tabLayoutWeb, root, attachToRoot, bindingComponent);
    }

    /**
     * Each concrete binding decides how the model reaches the tabs and the web view.
     */
    public abstract void setViewModel(PreStatisticsViewModel viewModel);
}
