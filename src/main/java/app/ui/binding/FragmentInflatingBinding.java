/*
 * Abstract binding for one fixed layout, ResourceIdsPrimary.fragmentInflatingLayout. Its static
 * factories inflate that layout through ViewDataBinding and cast the result to this type.
 * inflate() passes a null component, while inflateWithComponent() lets the caller supply one.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ResourceIdsPrimary;

public abstract class FragmentInflatingBinding extends ViewDataBinding {

    public FragmentInflatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentInflatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() runs before inflating. Calling inflateWithComponent directly skips it.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentInflatingBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for that layout is a subclass of this
        // type. root and attachToRoot reach the inflater unchanged.
        return (FragmentInflatingBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.fragmentInflatingLayout, root, attachToRoot, component);
    }

}
