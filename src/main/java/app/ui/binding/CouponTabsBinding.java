/*
 * Binds the coupon tabs screen, which embeds a layout_social_profile_toolbar layout as a nested
 * binding (contentView) next to twenty-two views found by id. The outer binding owns the nested
 * one: setContainedBinding links them, and invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to contentView, so both are refreshed and reported together.
 * The nested binding is also the one observed field, at local slot 0; its change with field id 0
 * sets dirty bit 0x1, while invalidateAll uses bit 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.R;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

public class CouponTabsBinding extends CouponScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        // 24 matches the slot count that mapBindings receives below.
        includes = new ViewDataBinding.IncludedLayouts(24);
        // The view in slot 0 (the root) contains the include. Its layout is inflated as a nested
        // binding and stored in slot 1.
        includes.setIncludes(0
            , new String[] {"layout_social_profile_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.layout_social_profile_toolbar});
        // Slots 2 to 23 are found by id, so together with the root and the include all 24 slots
        // are covered.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.socialProfileToolbarLayout, 2);
        viewIds.put(R.id.close_button, 3);
        viewIds.put(R.id.my_profile_layout, 4);
        viewIds.put(R.id.group_button_layout, 5);
        viewIds.put(R.id.filter_btn, 6);
        viewIds.put(R.id.date_filter, 7);
        viewIds.put(R.id.my_coupons_button, 8);
        viewIds.put(R.id.user_coupons_button, 9);
        viewIds.put(R.id.fav_button, 10);
        viewIds.put(R.id.live_button, 11);
        viewIds.put(R.id.layout_headers, 12);
        viewIds.put(R.id.tv_stats, 13);
        viewIds.put(R.id.tv_rank, 14);
        viewIds.put(R.id.layout_info, 15);
        viewIds.put(R.id.tv_win_percent, 16);
        viewIds.put(R.id.tv_coupon_count, 17);
        viewIds.put(R.id.tv_follower_count, 18);
        viewIds.put(R.id.tv_badge_count, 19);
        viewIds.put(R.id.tabbed_toolbar, 20);
        viewIds.put(R.id.title_layout, 21);
        viewIds.put(R.id.main_title, 22);
        viewIds.put(R.id.coupon_button, 23);
    }

    public CouponTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIds));
    }
    public CouponTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observable field count of 1 reserves local field 0 for the included binding, which
        // onFieldChange handles. Slot 1 is cast to AbstractImageTextBinding because mapBindings
        // stores the nested binding there rather than a view.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[7]
            , (AppCompatButton) bindings[8]
            , (AppCompatImageButton) bindings[11]
            , (AppCompatButton) bindings[10]
            , (CouponButton) bindings[23]
            , (CircularImageView) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (BaseTabLayout) bindings[21]
            , (AbstractImageTextBinding) bindings[1]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[5]
            , (ViewPager) bindings[22]
            );
        // Clears the tag on the inherited secondConstraintLayout view now that lookup is done.
        this.secondConstraintLayout.setTag(null);
        // Registers contentView as a child, so the nested binding's rebind requests go through
        // this binding.
        setContainedBinding(this.contentView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so a full refresh also covers the toolbar
        // content.
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when no local bit is set, work can still be pending inside the nested binding.
        return contentView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included toolbar binding, reserved by the count of 1 in the
                // constructor.
                return onChangeModel((AbstractImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(AbstractImageTextBinding Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets 0x1. For example, flags of 0x2 after invalidateAll become 0x3
            // here; any other field id returns false and leaves the flags unchanged.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested binding observes the same lifecycle.
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after the local flags are cleared, since this
        // binding has no expressions of its own.
        executeBindingsOn(contentView);
    }
}
