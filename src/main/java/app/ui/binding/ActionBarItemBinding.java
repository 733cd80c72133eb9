/*
 * Holds the views of an action bar item: a title text, a close icon button and a label. It also
 * holds the SPActionBarItem variable of the data-binding layout, and subclasses supply setItem and
 * the logic that writes the item into these views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.models.SPActionBarItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public abstract class ActionBarItemBinding extends ViewDataBinding {

    public SPActionBarItem mItem;

    public final AppCompatTextView titleView;
    public final CustomIconButton closeButton;
    public final CustomFontText labelText;

    public ActionBarItemBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView titleView
        , CustomIconButton closeButton
        , CustomFontText labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.labelText = labelText;
    }

    /**
     * Abstract here, so mItem is written only by a subclass or by direct assignment to the public
     * field.
     */
    public abstract void setItem(SPActionBarItem item);
}
