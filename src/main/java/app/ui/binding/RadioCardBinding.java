/*
 * Holds the views of a radio card layout: an icon, a card, a check icon, a title, a radio button
 * and a label. It also inflates that layout through the data binding library, and both inflate
 * overloads end in inflateInternal with the radioCard layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;
import com.google.android.material.card.MaterialCardView;

public abstract class RadioCardBinding extends ViewDataBinding {

    public final ImageView icon;
    public final MaterialCardView card;
    public final ImageView checkIcon;
    public final CustomFontText titleText;
    public final RadioButton radioButton;
    public final TextView label;

    public RadioCardBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , MaterialCardView card
            , ImageView checkIcon
            , CustomFontText titleText
            , RadioButton radioButton
            , TextView label) {
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking by it.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.card = card;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.radioButton = radioButton;
        this.label = label;
    }

    /**
     * Inflates with the default binding component. When
     * attachToParent is true, root must be non-null.
     */
    public static RadioCardBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToParent) {
        // the layout is inflated with the default component
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static RadioCardBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates radioCard and returns the binding the data binding mapper
        // creates for it with bindingComponent. The cast throws ClassCastException if that binding
        // is not a RadioCardBinding.
        return (RadioCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.radioCard, root, attachToParent, bindingComponent);
    }
}
