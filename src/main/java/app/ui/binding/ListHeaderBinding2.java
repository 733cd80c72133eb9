/*
 * Abstract binding for a list header layout with an icon, a RecyclerView, a header LinearLayout,
 * three TextViews and a divider view. The static inflate helpers inflate through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public abstract class ListHeaderBinding2 extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final RecyclerView itemsList;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final View divider;
    /**
     * Only stores the views and forwards localFieldCount. Concrete subclasses do any binding.
     */
    public ListHeaderBinding2(Object component, View view, int localFieldCount, AppCompatImageView iconImage, RecyclerView itemsList, LinearLayout headerLayout, TextView titleText, TextView subtitleText, TextView emptyText, View divider){
        super(component, view, localFieldCount);
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.divider = divider;
    }

    public static ListHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with a null component, so the layout binds with no DataBindingComponent
        // supplied.
        return inflateWithComponent(inflater, viewGroup, attachToViewGroup, null);
    }

    public static ListHeaderBinding2 inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup, Object component) {

        // Throws ClassCastException if the inflated layout's binding is not a ListHeaderBinding2.
        return ((ListHeaderBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.list_header, viewGroup, attachToViewGroup, component));
    }
}
