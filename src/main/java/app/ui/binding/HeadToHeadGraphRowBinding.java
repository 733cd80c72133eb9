/*
 * Holds the layout and title text of a head-to-head graph row, plus a public graphRow field that
 * this abstract class never reads or writes. Any subclass supplies the binding logic and decides
 * how graphRow is used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.HeadToHeadGraphRow;

public abstract class HeadToHeadGraphRowBinding extends ViewDataBinding {

    public final LinearLayout layout;
    public final CustomFontText titleText;

    public HeadToHeadGraphRow graphRow;

    public HeadToHeadGraphRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, CustomFontText titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.titleText = titleText;
    }
}
