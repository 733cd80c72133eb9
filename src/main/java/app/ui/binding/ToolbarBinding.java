/*
 * Abstract data-binding base for a layout with a CustomActionBarView toolbar, a title and a
 * subtitle. The constructor stores the three views after handing the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final CustomFontText title;
    public final TextView subtitle;
    public final CustomActionBarView toolbar;

    /**
     * Takes the toolbar first, before title and subtitle, unlike the field order.
     */
    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount, CustomActionBarView toolbar, CustomFontText title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }
}
