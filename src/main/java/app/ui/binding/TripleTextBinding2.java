/*
 * Abstract binding that stores three CustomFontText views handed in by its caller. It first passes
 * the binding component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.milavo.android.ui.views.CustomFontText;

public abstract class TripleTextBinding2 extends ViewDataBinding {

    public final CustomFontText firstText;

    public final CustomFontText secondText;

    public final CustomFontText thirdText;

    /**
     * No view is checked for null; the three texts share one type, so callers must keep the
     * parameter order.
     */
    public TripleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomFontText firstText, CustomFontText secondText, CustomFontText thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
