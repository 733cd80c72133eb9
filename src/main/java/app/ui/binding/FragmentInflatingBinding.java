package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ResourceIdsPrimary;

public abstract class FragmentInflatingBinding extends C1.p_2 {

    public FragmentInflatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentInflatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // C1.g_2.g() runs before inflating. Calling inflateWithComponent directly skips it.
        C1.g_2.g();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentInflatingBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the layout to bind to this class. Otherwise it throws
        // ClassCastException.
        return (FragmentInflatingBinding)C1.p_2.x(inflater, ResourceIdsPrimary.fragmentInflatingLayout, root, attachToRoot, component);
    }

}
