/*
 * Declares the view references for a layout with a tab bar, a divider and a WebView, plus a
 * nullable view model field. The constructor passes the component, root and observable slot count
 * to ViewDataBinding and stores the three views.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import androidx.databinding.ViewDataBinding;

import app.belvavio.inject.PreStatisticsViewModel;

@SuppressWarnings("unused")
public abstract class TabWebBinding
    extends ViewDataBinding {

    @Nullable public PreStatisticsViewModel viewModel;

    @NonNull public final BaseTabLayout tabLayout;

    @NonNull public final View divider;

    @NonNull public final WebView webView;

    public TabWebBinding(
        Object component,
        View root,
        int numBindings,
        BaseTabLayout tabLayout,
        View divider,
        WebView webView
    ) {
        super(component, root, numBindings);
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.webView = webView;
    }
}
