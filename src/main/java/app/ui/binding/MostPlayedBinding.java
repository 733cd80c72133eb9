/*
 * Abstract data binding base for the most-played row. It stores eight views from the subclass
 * constructor, including a HorizontalOutcomeButtonMostPlayed. Both inflate() overloads end in
 * ViewDataBinding.inflateInternal with the mostPlayed layout, and the result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.HorizontalOutcomeButtonMostPlayed;

import app.resources3.ResourceIdsPrimary;

public abstract class MostPlayedBinding extends ViewDataBinding {
    public final HorizontalOutcomeButtonMostPlayed outcomeButton;
    public final ImageView iconImage;
    public final LinearLayout detailContainer;
    public final LinearLayout rootContainer;
    public final TextView nameText;
    public final TextView valueText;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public MostPlayedBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootContainer, ImageView iconImage, LinearLayout detailContainer, TextView nameText, TextView valueText, TextView firstLabel, TextView secondLabel, HorizontalOutcomeButtonMostPlayed outcomeButton) {
        super(bindingComponent, view, localFieldCount);
        this.rootContainer = rootContainer;
        this.iconImage = iconImage;
        this.detailContainer = detailContainer;
        this.nameText = nameText;
        this.valueText = valueText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.outcomeButton = outcomeButton;
    }

    public static MostPlayedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The returned default component is unused. The overload below receives null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * With attachToParent true, the inflated view is added to viewGroup, so viewGroup must then be
     * non-null. The cast throws ClassCastException if the binding made for the layout is not a
     * MostPlayedBinding.
     */
    public static MostPlayedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (MostPlayedBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.mostPlayed, viewGroup, attachToParent, component);
    }
}
