/*
 * Abstract data-binding holder for a simple row layout with three texts, an icon, left and right
 * layouts and two labels. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores each view in the final field of the same name; the class
 * declares no model variable and no inflate or bind methods.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;

public abstract class SimpleRowBinding extends ViewDataBinding {
    public final CustomFontText titleText;
    public final CustomFontText subtitleText;
    public final CustomFontText valueText;
    public final ImageView iconView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final CustomFontText firstLabel;
    public final CustomFontText secondLabel;

    /**
     * Five arguments share the CustomFontText type, so their order must match the fields.
     */
    public SimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomFontText titleText
            , CustomFontText subtitleText
            , CustomFontText valueText
            , ImageView iconView
            , LinearLayout leftLayout
            , LinearLayout rightLayout
            , CustomFontText firstLabel
            , CustomFontText secondLabel
    ) {
        super( _bindingComponent, _root, _localFieldCount );
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
