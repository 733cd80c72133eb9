/*
 * Binds one LinearLayout container and carries a placeholderRow model field. The constructor does
 * not set that field, so it stays null until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsWelbeZoPlaceholderRow;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPlaceholderRowBinding extends ViewDataBinding {

    public final LinearLayout container;

    public MyCouponsWelbeZoPlaceholderRow placeholderRow;

    public AbstractPlaceholderRowBinding(
            Object component,
            View root,
            int index,
            LinearLayout container
    ) {

        super(component, root, index);

        this.container = container;
    }
}
