/*
 * Abstract binding for a row with a LinearLayout and a name text. It carries a MissingPlayerRow in
 * missingPlayerRow, which stays null until something assigns it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.MissingPlayerRow;

public abstract class MissingPlayerBinding extends ViewDataBinding {
    public MissingPlayerRow missingPlayerRow;
    public final LinearLayout rowLayout;
    public final CustomFontText nameText;

    /**
     * Stores both views exactly as passed, with no lookup or check.
     */
    public MissingPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rowLayout, CustomFontText nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.nameText = nameText;
    }
}
