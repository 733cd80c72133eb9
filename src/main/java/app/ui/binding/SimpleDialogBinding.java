package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources3.LayoutIds;

/**
 * Declares no view fields of its own. It only carries the root passed to the superclass.
 */
public abstract class SimpleDialogBinding extends C1.p_2 {
    public SimpleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SimpleDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        C1.g_2.g();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static SimpleDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the inflated binding is of another type.
        return (SimpleDialogBinding) C1.p_2.x(inflater, LayoutIds.simpleDialog, root, attachToRoot, component);
    }
}
