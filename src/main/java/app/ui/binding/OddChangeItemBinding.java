/*
 * Abstract binding base for an odd-change item. It holds an icon, a container and two texts, plus
 * three variables that subclasses assign: a selected index, the event row and a click listener.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.MultipleCouponOddChangeEventRow;

public abstract class OddChangeItemBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;

    public final ImageView iconView;

    /**
     * These three variables are public and non-final; nothing in this class assigns them, so they
     * stay null until set.
     */
    public Integer selectedIndex;

    public MultipleCouponOddChangeEventRow row;

    public final CustomFontText titleText;

    public RowClickListener viewModel;

    public final CustomFontText valueText;

    public OddChangeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, LinearLayout containerLayout, CustomFontText titleText, CustomFontText valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
