/*
 * Binds a layout holding a background image, a web view and an animation view, and has no
 * variables to apply. mapBindings finds the views once and hands them to the superclass. The dirty
 * flags only record whether a rebind is pending, because executeBindings() never writes to a view.
 * The constructor ends with invalidateAll(), which schedules that empty pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.milavo.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.BallAnim;

public class BallAnimWebBinding4 extends BallAnimWebBinding3 {
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is not listed
     * and is read as the root layout.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.ballBackgroundImage, 1);
        indexByViewId.put(R.id.ballWebView, 2);
        indexByViewId.put(R.id.ballAnimView, 3);
    }

    public final RelativeLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so a pending rebind is reported even before the
     * constructor's invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    public BallAnimWebBinding4(DataBindingComponent bindingComponent,
            View root) {
        // The array length 4 must exceed the largest slot in indexByViewId, which is 3.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includedLayouts, indexByViewId));
    }

    public BallAnimWebBinding4(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (WebView) bindings[2],
                (BallAnim) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag(root) links the root view to this binding after the root's own tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so nothing is observed and no field
        // change can mark the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without touching any view. hasPendingBindings() then stays false until invalidateAll() runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
