/*
 * Binds the live streams layout. The constructor maps the root and three children into array slots
 * 0 to 3 and hands slots 1 to 3 to the parent as the action bar, tab layout and view pager. It
 * then calls invalidateAll(), which marks the binding dirty and requests a rebind.
 * executeBindings() only clears the flags, because no view takes a value from the view model.
 * setVariable() sends variable ID 265 to setViewModel().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import livestreams.LiveStreamsViewModel;
import app.resources3.ResourceIds;

/**
 * Binding for the live streams screen: action bar, tab layout and view pager. Nothing in it reads
 * the view model, so only bit 2 from invalidateAll() is ever set.
 */
public class ActionBarBinding6 extends ActionBarTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child view ID to its slot in the bindings array. Slot 0 is the root, so these
     * slots are 1 to 3 and mapBindings is asked for 4 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.liveStreamsActionBar, 1);
        sViewsWithIds.put(ResourceIds.liveStreamsTabLayout, 2);
        sViewsWithIds.put(ResourceIds.liveStreamsViewPager, 3);
    }

    public ActionBarBinding6(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ActionBarBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CustomActionBarView) bindings[1], (BaseTabLayout) bindings[2], (ViewPager) bindings[3]);
        // All bits are set until invalidateAll() below replaces them with 2.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to the parent, so no observed field change is ever
        // handled here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any variable ID other than 265 is refused with false. A value that is not a
        // LiveStreamsViewModel throws ClassCastException.
        if (265 != variableId) {
            return false;
        }
        setViewModel((LiveStreamsViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // app.ui.binding.ActionBarTabBinding
    public void setViewModel(LiveStreamsViewModel liveStreamsViewModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind, so a new model
        // changes nothing on screen.
        this.mViewModel = liveStreamsViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
