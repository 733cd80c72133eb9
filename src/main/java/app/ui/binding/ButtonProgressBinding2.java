/*
 * Binds a layout made of an image, a close button, several text views, an action button and a
 * progress bar, and accepts one ApkDownloadViewModel variable. mapBindings gathers the views, and
 * they are passed to the superclass in its own argument order. The model is stored but no pass
 * reads it, so executeBindings() only clears the dirty flags that invalidateAll() sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.R;
import app.update.ApkDownloadViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;

public class ButtonProgressBinding2 extends ButtonProgressBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * These ids fill slots 1 to 9. Slot 0 is absent from the map and is read as the root
     * LinearLayout.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.downloadHeaderImage, 1);
        indexByViewId.put(R.id.downloadCloseButton, 2);
        indexByViewId.put(R.id.downloadTitleText, 3);
        indexByViewId.put(R.id.downloadMessageText, 4);
        indexByViewId.put(R.id.downloadActionButton, 5);
        indexByViewId.put(R.id.downloadStatusText, 6);
        indexByViewId.put(R.id.downloadProgressBar, 7);
        indexByViewId.put(R.id.downloadPercentText, 8);
        indexByViewId.put(R.id.downloadSizeText, 9);
    }

    public final LinearLayout rootLayout;

    /**
     * Stays -1 until the constructor's invalidateAll() replaces it with 2.
     */
    public long dirtyFlags = -1;

    public ButtonProgressBinding2(DataBindingComponent bindingComponent,
            View root) {
        // The length 10 covers slots 0 to 9.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, includedLayouts, indexByViewId));
    }

    public ButtonProgressBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments are not in slot order. For example, slot 5 is cast to CustomFontButton and
        // passed first, and slot 2 is cast to AppCompatImageButton and passed second. A change to
        // the id map must be matched by these casts.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[5],
                (AppCompatImageButton) bindings[2], (ImageView) bindings[1],
                (ProgressBar) bindings[7], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Leaves only bit 2 set, and hasPendingBindings() stays true until executeBindings() runs.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 265 is accepted. The cast throws ClassCastException for a value that is
        // not an ApkDownloadViewModel, while null passes through and is stored. Any other id
        // returns false.
        boolean variableSet = true;
        if (265 == variableId) {
            setModel((ApkDownloadViewModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model. No dirty bit is raised and executeBindings() reads no model, so the views are not
     * refreshed by this call.
     */
    @Override
    public void setModel(ApkDownloadViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
