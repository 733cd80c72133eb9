/*
 * Binding for a scrolling form layout. It keeps the root ScrollView itself and passes the twelve
 * id-mapped inner views to BaseLayoutBinding. A SharedLinkViewModel can be set under variable id
 * 265, but no view is bound from it here: executeBindings only clears dirtyFlags, and
 * onFieldChange ignores every change since no fields are observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import keno.coupon.SharedLinkViewModel;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public class ScrollFormBinding4 extends BaseLayoutBinding {

    public final ScrollView scrollView;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Every slot from 1 to 12 has an id here; slot 0, the ScrollView root, is not in the map.
     */
    public static final SparseIntArray viewsWithIds
            = new SparseIntArray();
    static {
        // view ids and their binding indexes
        viewsWithIds.put(ResourceIds.formContentLayout, 1);
        viewsWithIds.put(ResourceIds.formButton, 2);
        viewsWithIds.put(ResourceIds.formTitleText, 3);
        viewsWithIds.put(ResourceIds.formRecyclerView, 4);
        viewsWithIds.put(ResourceIds.formListLayout, 5);
        viewsWithIds.put(ResourceIds.formFirstText, 6);
        viewsWithIds.put(ResourceIds.formSecondText, 7);
        viewsWithIds.put(ResourceIds.formThirdText, 8);
        viewsWithIds.put(ResourceIds.formLinkText, 9);
        viewsWithIds.put(ResourceIds.formFirstLabel, 10);
        viewsWithIds.put(ResourceIds.formSecondLabel, 11);
        viewsWithIds.put(ResourceIds.formImage, 12);
    }

    public long dirtyFlags = -1L;

    public ScrollFormBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public ScrollFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // formTitleText from slot 3 comes before formButton from slot 2, and formImage from slot
        // 12 follows right after.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1],
                (CustomFontText) bindings[3], (CustomFontButton) bindings[2], (ImageView) bindings[12],
                (RelativeLayout) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[11],
                (AppCompatTextView) bindings[9], (TextView) bindings[10],
                (CustomFontText) bindings[7], (CustomFontText) bindings[6], (CustomFontText) bindings[8]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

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
            // 0x2 is the only bit invalidateAll sets, and nothing in this class reads it beyond
            // hasPendingBindings checking for nonzero.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and is not stored.
        if (265 == variableId) {
            setViewModel((SharedLinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SharedLinkViewModel variable) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.viewModel = variable;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
