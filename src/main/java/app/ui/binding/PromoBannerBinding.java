/*
 * Binds a frame that holds three text views, a title, a body and a footer, each found by id. The
 * binding has no variables and no observed fields, so its binding pass only clears the dirty bits.
 * The constructor maps four slots, hands the three texts to the superclass and calls
 * invalidateAll, which leaves one pending bit for that empty pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.IdResources;

public class PromoBannerBinding extends ThreeLabelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Only bit 1 is used; invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags;

    public final FrameLayout rootFrame;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdResources.promoTitleText, 1);
        sparseIntArray.put(IdResources.promoBodyText, 2);
        sparseIntArray.put(IdResources.promoFooterText, 3);
    }

    public PromoBannerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation (the local field count is 0), so no field change
        // is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, and the value is ignored.
        return true;
    }

    public PromoBannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The texts are passed in slot order 2, 3, 1, that is body, footer, then title as mapped
        // above. Slot 0 is the root frame.
        super(bindingComponent, view, 0, (CustomFontText) bindings[2], (CustomFontText) bindings[3], (CustomFontText) bindings[1]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
