/*
 * Abstract binding for a layout with three Guidelines and four TextViews. Its static inflate
 * helpers create the concrete binding through ViewDataBinding.inflateInternal and cast the result
 * to this type.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.R;

public abstract class GuidelineBinding extends ViewDataBinding {
    public final Guideline topGuideline;
    public final Guideline midGuideline;
    public final Guideline bottomGuideline;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView footerText;
    /**
     * Only stores the views. All binding logic belongs to the concrete subclass.
     */
    public GuidelineBinding(Object component, View view, int localFieldCount, Guideline topGuideline, Guideline midGuideline, Guideline bottomGuideline, TextView titleText, TextView valueText, TextView labelText, TextView footerText){
        super(component, view, localFieldCount);
        this.topGuideline = topGuideline;
        this.midGuideline = midGuideline;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    public static GuidelineBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so no DataBindingComponent is supplied to the inflated binding.
        return inflateWithComponent(inflater, viewGroup, attachToViewGroup, null);
    }

    public static GuidelineBinding inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup, Object component) {

        // The cast succeeds only if the inflated layout produces a binding of this type. Otherwise
        // it throws ClassCastException.
        return ((GuidelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.guideline_item, viewGroup, attachToViewGroup, component));
    }
}
