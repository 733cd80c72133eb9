/*
 * Abstract data binding for a progress layout: a frame container holding a progress bar and title
 * and subtitle text views, which the constructor stores for a subclass. The static inflate methods
 * create the layout through inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;

public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ProgressBar progressBar, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = frameLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component fetched here is not passed on; the three-argument overload
        // inflates with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, (Object)null);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // The cast assumes the binding created for layout T0 is a ProgressBinding and throws
        // ClassCastException otherwise.
        return (ProgressBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.T0, root, attachToRoot, dataBindingComponent);
    }
}
