/*
 * Abstract data-binding holder for a my-coupons type row with one icon inside a root
 * RelativeLayout. It also has slots for the row model, position and RowClickListener, which the
 * constructor leaves null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsTypeRow;

public abstract class MyCouponsTypeRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RelativeLayout layoutRoot;

    public MyCouponsTypeRow mItem;

    /**
     * Boxed Integer, so position stays null until one is set.
     */
    public Integer mPosition;

    public RowClickListener mListener;

    public MyCouponsTypeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout layoutRoot, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.iconView = iconView;
    }
}
