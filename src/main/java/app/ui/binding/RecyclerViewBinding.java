/*
 * Abstract binding base for the layout_recycler_view layout. It holds the RecyclerView and a
 * nullable ActiveProgramViewModel variable that subclasses apply through setViewModel. Both
 * inflate overloads end in inflateInternal; the shorter one supplies the default binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIdsPrimary;
import app.welbezo.ActiveProgramViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding {


    @Nullable
    public ActiveProgramViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,

                               @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ActiveProgramViewModel viewModel);

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return RecyclerViewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding created for layout_recycler_view is a subclass of
        // this type.
        return (RecyclerViewBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.layout_recycler_view, root, attachToRoot, bindingComponent);
    }


}
