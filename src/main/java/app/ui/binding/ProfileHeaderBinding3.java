/*
 * Wraps an inflated profile header layout whose root is a CoordinatorLayout. The two-argument
 * constructor collects the root and seven views found by id into an eight-slot array. The
 * three-argument constructor hands them to ImageListItemBinding in that class's parameter order. A
 * single dirty word guarded by this instance's lock is set by invalidateAll() and cleared by
 * executeBindings().
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources3.IdResources;

/**
 * Binds a layout with no variables, so executeBindings() only clears dirty bits.
 */
public class ProfileHeaderBinding3 extends ImageListItemBinding {
    /**
     * Null because the layout includes no other binding layouts; it is passed to mapBindings() as
     * the includes argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these ids fill slots 1 to 7 and the array size given to
        // mapBindings() is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.imageListCover, 1);
        sViewsWithIds.put(IdResources.calendarIcon, 2);
        sViewsWithIds.put(IdResources.imageListAuthor, 3);
        sViewsWithIds.put(IdResources.detailLayout, 4);
        sViewsWithIds.put(IdResources.discount, 5);
        sViewsWithIds.put(IdResources.discountIcon, 6);
        sViewsWithIds.put(IdResources.newsAuthors, 7);
    }

    @NonNull
    public final CoordinatorLayout mRootView;
    public long mDirtyFlags = -1;
    public ProfileHeaderBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, ProfileHeaderBinding3.bindingComponent, ProfileHeaderBinding3.sViewsWithIds));
    }
    public ProfileHeaderBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slots are passed out of index order (3, 1, 2, 5, 6, 7, 4) to fit the superclass
        // parameters. Each cast must match the class of the view in that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[3],(ShapeableImageView)bindings[1],(ConstraintLayout)bindings[2],(LinearLayout)bindings[5],
                (AppCompatImageView)bindings[6],(RecyclerView)bindings[7],(AppCompatTextView)bindings[4]
                );
        this.mRootView = (CoordinatorLayout)bindings[0];
        this.mRootView.setTag(null);
        this.setRootTag(root);
        // Sets the dirty word to 1, so hasPendingBindings() reports true until the first pass
        // runs.
        this.invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields are registered, so there is never a field change to react to.
        return false;
    }
}
