/*
 * Abstract data binding base that only forwards its constructor arguments to ViewDataBinding. It
 * exposes a public SPCouponRow field for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.list.models.SPCouponRow;

public abstract class CouponRowBinding2 extends ViewDataBinding {
    public SPCouponRow couponRow;

    public CouponRowBinding2(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
