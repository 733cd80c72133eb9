/*
 * Ties an inflated account-info layout to the view fields of its base binding and keeps a single
 * dirty bit, with no bound variables and no observed fields. The first constructor resolves views
 * into a 12-slot array, and the second casts those slots into the superclass constructor. Both end
 * in invalidateAll, which marks the binding dirty and asks for a rebind; executeBindings then only
 * clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.R;

import com.milavo.android.ui.views.CircularImageView;

public class AccountInfoBinding extends AvatarCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids start at 1.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Holds all bits set until the constructor's invalidateAll replaces it with 0x1; every read
     * and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.avatar_comment_image, 1);
        viewIds.put(R.id.coupon_code_layout, 2);
        viewIds.put(R.id.coupon_code_hint, 3);
        viewIds.put(R.id.coupon_code_count, 4);
        viewIds.put(R.id.coupon_code_info_btn, 5);
        viewIds.put(R.id.coupon_count_divider, 6);
        viewIds.put(R.id.coupon_info_layout, 7);
        viewIds.put(R.id.coupon_count_hint, 8);
        viewIds.put(R.id.coupon_count, 9);
        viewIds.put(R.id.incident_history_button, 10);
        viewIds.put(R.id.bonus_layout, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public AccountInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids in viewIds, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    public AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must follow the superclass parameter order, not the viewIds order;
        // for example, the first argument is slot 6 (coupon_count_divider). A view of the wrong
        // type in a slot fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (CircularImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag has served its purpose once the view is found, so it is cleared
        // before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored here, and true comes back for every id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0 in the constructor), so there
        // is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so execution only clears the dirty bits;
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
