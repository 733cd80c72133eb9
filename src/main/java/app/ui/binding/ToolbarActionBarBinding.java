/*
 * Binds a toolbar layout whose RelativeLayout root is slot 0 and whose eight child views, slots 1
 * to 8, are mapped through sViewsWithIds and passed to ActionBarBinding. It accepts a
 * CouponViewModel under variable id 265 but only stores it. y() marks the binding dirty with 0x2
 * before calling G(), and w() reports whether any flag is set. j() clears the flags without
 * updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.solridex.CouponViewModel;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public class ToolbarActionBarBinding extends ActionBarBinding {

    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(resources.IdResources.actionBar, 1);
        sViewsWithIds.put(resources.IdResources.titleText, 2);
        sViewsWithIds.put(resources.IdResources.infoText, 3);
        sViewsWithIds.put(resources.IdResources.divider, 4);
        sViewsWithIds.put(resources.IdResources.subtitleTwo, 5);
        sViewsWithIds.put(resources.IdResources.amountText, 6);
        sViewsWithIds.put(resources.IdResources.subtitleOne, 7);
        sViewsWithIds.put(resources.IdResources.button, 8);
    }

    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ToolbarActionBarBinding(C1.f_2 bindingComponent, View root) {
        // 9 is the bindings array size: the root at slot 0 and the eight mapped views at slots 1
        // to 8.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ToolbarActionBarBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        // Nothing is observed here, and C() returns false for every field change.
        super(bindingComponent, root,
                0, (MisliButton) bindings[8], (CustomActionBarView) bindings[1], (CustomFontText) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5],
                (CustomFontText) bindings[3], (AppCompatTextView) bindings[6], (View) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        M(root);
        y();
    }

    @Override
    public void y() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        G();
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {
        boolean variableSet = true;
        // 265 is the id of the view model variable
        switch (variableId) {
            case 265: {
                setViewModel((CouponViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CouponViewModel viewModel) {
        // Only the field is set. No flag bit changes and no rebind is requested here.
        this.viewModel = viewModel;
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // j() reads no flags and only resets them to 0, which makes w() return false until y()
            // runs again.
            mDirtyFlags = 0L;
        }
    }
}
