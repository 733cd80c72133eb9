/*
 * Abstract binding that holds one LinearLayout container, fixed at construction, and a public
 * MyCouponsIddaaPlaceholderRow field that stays null until assigned from outside; the binding pass
 * lies in a subclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsIddaaPlaceholderRow;

public abstract class IddaaPlaceholderBinding extends ViewDataBinding {

    public MyCouponsIddaaPlaceholderRow row;
    public final LinearLayout container;

    public IddaaPlaceholderBinding(Object bindingComponent, View root, int localFieldCount,
                                   LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
