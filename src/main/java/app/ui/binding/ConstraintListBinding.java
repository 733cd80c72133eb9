/*
 * Declares view references for a layout with a header, logo and arrow images, an item list, an
 * empty-state text, and content and footer constraint layouts, and creates instances from that
 * layout. inflate passes a null binding component to inflateInternal, which asks the data binding
 * base class to inflate the constraint list layout and casts the result to this type; the concrete
 * binding returned is whatever the data binding library registers for that layout.
 */
package app.ui.binding;

import app.resources3.LayoutIds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintListBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final AppCompatImageView logoImage;
    public final RecyclerView itemList;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView arrowImage;

    public final AppCompatTextView emptyText;

    public final ConstraintLayout footerLayout;

    public ConstraintListBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView logoImage,
            ConstraintLayout contentLayout,
            LinearLayout headerLayout,
            AppCompatImageView arrowImage,
            RecyclerView itemList,
            ConstraintLayout footerLayout,
            AppCompatTextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.arrowImage = arrowImage;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
        this.emptyText = emptyText;
    }

    public static ConstraintListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static ConstraintListBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the layout is registered as this binding type; the base call adds the
        // view to root only when attachToRoot is true.
        return (ConstraintListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.constraint_list, root, attachToRoot, bindingComponent);
    }
}
