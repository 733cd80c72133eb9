/*
 * Abstract data binding for a numbers row holding an icon, a label and a ConstraintLayout
 * container, all fixed at construction. The static inflate() methods load the row layout through
 * ViewDataBinding, and the shorter form delegates to the longer one.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.list.models.SuperKenoHomeNumbersRow;

public abstract class SuperKenoHomeNumbersRowBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout container;

    /**
     * A mutable model reference with no setter or dirty tracking in this class, so assigning it
     * alone updates no view.
     */
    public SuperKenoHomeNumbersRow mNumbersRow;

    public SuperKenoHomeNumbersRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView label
        , ConstraintLayout container
    ) {
        // The three views are stored only after the ViewDataBinding setup, and they never change
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    /**
     * This form passes a null component to the four-argument form after calling DataBindingUtil.getDefaultComponent().
     */
    public static SuperKenoHomeNumbersRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attach, null);
    }

    public static SuperKenoHomeNumbersRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach, Object component) {
        // The result of ViewDataBinding.x is cast, so a layout whose binding is another type throws
        // ClassCastException.
        return (SuperKenoHomeNumbersRowBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.super_keno_home_numbers_row, root, attach, component);
    }
}
