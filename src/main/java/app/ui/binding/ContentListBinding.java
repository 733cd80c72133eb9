/*
 * Abstract binding for a list-style layout that exposes nine views, including two icons, an image,
 * three linear layouts, a container and two RecyclerViews, as final fields set once in the
 * constructor. inflate looks up the library's default DataBindingComponent and hands it to
 * inflateInternal. inflateInternal inflates layout resource LayoutIds.u3 through
 * ViewDataBinding.inflateInternal and casts the result. The constructor takes the views in a
 * different order from the field declarations, so a subclass must pass them by the constructor's
 * positions.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ContentListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView secondaryListView;
    @NonNull
    public final LinearLayout rightLayout;


    /**
     * Passes the default binding component to inflateInternal.
     */
    public static ContentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentListBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the binding the library creates for LayoutIds.u3 is a
        // ContentListBinding. Any other binding type throws ClassCastException here.
        return (ContentListBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.u3, viewGroup, attachToRoot, bindingComponent);
    }

    /**
     * localFieldCount is how many observables a subclass will register. It goes to ViewDataBinding
     * unchanged and sizes its listener slots.
     */
    public ContentListBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            AppCompatImageView iconView,
            ShapeableImageView imageView,
            LinearLayout leftLayout,
            LinearLayout rightLayout,
            ConstraintLayout containerLayout,
            LinearLayout actionLayout,
            AppCompatImageView arrowView,
            RecyclerView listView,
            RecyclerView secondaryListView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView=iconView;
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.containerLayout = containerLayout;
        this.actionLayout = actionLayout;
        this.arrowView = arrowView;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
    }
}
