/*
 * Abstract data binding for a menu-item layout with one bindable live-stream content view model,
 * whose setter setItem a subclass implements. The static inflate methods create the layout through
 * inflateInternal and return the result cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;
import livestreamcontent.LiveStreamContentViewModel;

public abstract class MenuItemBinding extends ViewDataBinding {
    @Bindable
    public LiveStreamContentViewModel item;

    public abstract void setItem(@Nullable LiveStreamContentViewModel item);

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates layout k3, adding it to root when attachToRoot is true, and
        // returns its binding. The cast assumes that binding is a MenuItemBinding and throws
        // ClassCastException otherwise.
        return (MenuItemBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.k3, root, attachToRoot, dataBindingComponent);
    }

    public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
