/*
 * Abstract data-binding base for a simple dialog layout; it keeps no view fields. Its inflate
 * methods create LayoutIds.simpleDialog through ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources3.LayoutIds;

public abstract class SimpleDialogBinding extends ViewDataBinding {
    public SimpleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SimpleDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static SimpleDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the binding made for simpleDialog is not of
        // this type.
        return (SimpleDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.simpleDialog, root, attachToRoot, component);
    }
}
