/*
 * Binds the action-bar layout to the view fields of ButtonRowBinding and keeps a dirty-flag word
 * for the data-binding framework. The constructor takes four views from the array mapBindings
 * fills (root 0, frame 1, text 2, button 3), then invalidateAll() marks the binding dirty and
 * requests a rebind. setVariable accepts only variable id 265 and hands it to setViewModel, which
 * stores it in model. executeBindings() only clears the flags, so hasPendingBindings() reports
 * false until the next invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.DefaultViewModel;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIds;

public class ActionBarBinding2 extends ButtonRowBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. The root sits in slot 0 and
     * has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.actionBarFrame, 1);
        sViewsWithIds.put(ResourceIds.actionBarText, 2);
        sViewsWithIds.put(ResourceIds.actionBarButton, 3);
    }
    /**
     * invalidateAll() at the end of the constructor overwrites this with 0x2, so -1 is never seen after
     * construction.
     */
    public long mDirtyFlags = -1L;

    public ActionBarBinding2(DataBindingComponent pBindingComponent, View pRoot) {
        // The count 4 sizes the array to slots 0 to 3: the root plus the three ids registered
        // above.
        this(pBindingComponent, pRoot, mapBindings(pBindingComponent, pRoot, 4, sIncludes, sViewsWithIds));
    }
    public ActionBarBinding2(DataBindingComponent bindingComponent, View root, Object[] pBindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) pBindings[0]
            , (CustomFontButton) pBindings[3]
            , (FrameLayout) pBindings[1]
            , (CustomFontText) pBindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whichever bits are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int pLocalFieldId, Object pObject , int pFieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
    // Any other id returns false and leaves model unchanged. A value under 265 that is not a
    // DefaultViewModel throws ClassCastException at the cast.
    if (265 == variableId) {
            setViewModel((DefaultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DefaultViewModel viewModel) {
        this.model = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
