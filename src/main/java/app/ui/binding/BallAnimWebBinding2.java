/*
 * Builds a binding over an inflated layout whose root is a relative layout, finds the web view and
 * the ball animation through a table of resource ids, and hands them to the parent class. The
 * two-argument constructor scans the root with mapBindings into a three-slot array, and the
 * three-argument constructor then reads slots 0, 1 and 2 from it. Dirty state lives in one long
 * that is read and written only while holding the binding's own monitor.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.BallAnim;

/**
 * Binds a relative layout that holds a web view and a ball animation. There are no variables, so
 * executeBindings() only clears the dirty flag.
 */
public class BallAnimWebBinding2 extends BallAnimWebBinding {
    public static final IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to a slot in the array that mapBindings returns. Slot 0 holds the root
     * layout, which the constructor reads directly.
     */
    public static final SparseIntArray SPARSE_INTS = new SparseIntArray();
    
    static {
        SPARSE_INTS.put(ResourceIds.ballAnimWebView, 1);
        SPARSE_INTS.put(ResourceIds.ballAnimView, 2);
    }
    public final RelativeLayout rootLayout;
    public BallAnimWebBinding2(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: one slot for the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INTS));
    }
    public BallAnimWebBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Zero local fields are passed because nothing observable is registered. Each cast assumes
        // the layout has that view type at that id; any other type throws ClassCastException.
        super(bindingComponent, root, 0
            , (BallAnim) objects[2]
            , (WebView) objects[1]
            );
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the only dirty bit and schedules the first pass through requestRebind.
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
            // Any nonzero value, including the starting -1, counts as pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every id as handled but stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks anything dirty, since no observable field is registered.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1 so every bit reads as set until invalidateAll in the constructor replaces it
     * with 0x1.
     */
    public long mDirtyFlags = -1L;
}
