/*
 * Holds the views of a dialog for saving a coupon (negative and positive buttons, a close icon and
 * a text input for the coupon name) along with the item that backs them. inflate passes a null
 * binding component to inflateInternal, which has ViewDataBinding inflate the dialog layout and
 * create the concrete binding. The backing item arrives later through setItem, whose body a
 * concrete subclass provides.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milavo.android.R;
import com.milavo.android.models.observables.SaveCouponDialogItem;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SaveCouponDialogBinding extends ViewDataBinding {
    public final MisliButton negativeButton;
    public final MisliButton positiveButton;
    public final ImageView closeIcon;
    public final TextInputEditText couponNameInput;
    /**
     * Null after construction, since the constructor takes only views.
     */
    public SaveCouponDialogItem item;

    public SaveCouponDialogBinding(Object bindingComponent, View root, int localFieldCount, MisliButton negativeButton, MisliButton positiveButton, ImageView closeIcon, TextInputEditText couponNameInput) {
        super(bindingComponent, root, localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.closeIcon = closeIcon;
        this.couponNameInput = couponNameInput;
    }

    public static SaveCouponDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static SaveCouponDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.g1, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(SaveCouponDialogItem item);
}
