/*
 * Binds a layout whose root is a ConstraintLayout. mapBindings fills eight slots, with slot 0 for
 * the root and viewIdMap placing seven ids at slots 1 to 7. The second constructor passes those
 * seven views to the parent binding in the parent's parameter order. There are no variables or
 * observed fields, so invalidateAll sets a single bit and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class ConstraintTextBinding2 extends ScoreItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Values are slot indexes, so the size 8 passed to mapBindings must stay one more than the
     * highest index here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ResourceIds.imageView, 1);
        viewIdMap.put(ResourceIds.scoreTextBlue, 2);
        viewIdMap.put(ResourceIds.lineTop, 3);
        viewIdMap.put(ResourceIds.gameTitleText, 4);
        viewIdMap.put(ResourceIds.scoreTextGreen, 5);
        viewIdMap.put(ResourceIds.goalTitleText, 6);
        viewIdMap.put(ResourceIds.stopTitleText, 7);
    }
    // views
    public final ConstraintLayout constraintRoot;

    public ConstraintTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    public ConstraintTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange below has no
        // cases. The casts are ordered for the parent constructor: for example, lineTop at slot 3
        // is passed first as an AppCompatImageView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.milavo.android.ui.views.CustomFontText) bindings[5]
            , (com.milavo.android.ui.views.CustomFontText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The constructor ends here, so the first executeBindings sees flag 0x1 and clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction or any invalidateAll until the next executeBindings
        // zeroes the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is ever registered, so every call falls
        // through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
