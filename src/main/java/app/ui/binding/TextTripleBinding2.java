/*
 * Abstract binding base that stores three CustomFontText views, primary, secondary and tertiary,
 * for a subclass to resolve and pass in.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.milavo.android.ui.views.CustomFontText;

public abstract class TextTripleBinding2 extends ViewDataBinding {

    public final CustomFontText primaryText;

    public final CustomFontText secondaryText;

    public final CustomFontText tertiaryText;

    /**
     * The views are stored exactly as given, in this order, with no null check.
     */
    public TextTripleBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomFontText primaryText, CustomFontText secondaryText, CustomFontText tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
