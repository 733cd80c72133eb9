/*
 * Binds a form layout whose root is a NestedScrollView. It maps nineteen views with ids into an
 * array and passes them to the parent constructor in that constructor's own order. It keeps one
 * dirty bit so that a single pass is pending after construction and after each invalidateAll. No
 * view is ever given a value.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.resources3.IdResources;

/**
 * Binding for a form screen with no variables and no expressions. The only dirty bit is bit 0, set
 * by invalidateAll() and cleared by executeBindings().
 */
public class FormScreenBinding3 extends EmptyStateListBinding3 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array from mapBindings, using slots 1 through 19. Slot
     * 0 has no id entry and holds the root. The 20 passed to mapBindings is the array size, one
     * more than the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.formContainer, 1);
        sViewsWithIds.put(IdResources.formContainerImage, 2);
        sViewsWithIds.put(IdResources.formEmptyState, 3);
        sViewsWithIds.put(IdResources.formHeaderTitle, 4);
        sViewsWithIds.put(IdResources.formHeaderSubtitle, 5);
        sViewsWithIds.put(IdResources.formFirstList, 6);
        sViewsWithIds.put(IdResources.formCard, 7);
        sViewsWithIds.put(IdResources.formCardImage, 8);
        sViewsWithIds.put(IdResources.formRowImage, 9);
        sViewsWithIds.put(IdResources.formRowLayout, 10);
        sViewsWithIds.put(IdResources.formSecondInput, 11);
        sViewsWithIds.put(IdResources.formFirstLayout, 12);
        sViewsWithIds.put(IdResources.formFirstText, 13);
        sViewsWithIds.put(IdResources.formInfoText, 14);
        sViewsWithIds.put(IdResources.formFirstInput, 15);
        sViewsWithIds.put(IdResources.formSecondLayout, 16);
        sViewsWithIds.put(IdResources.formSecondText, 17);
        sViewsWithIds.put(IdResources.formSecondList, 18);
        sViewsWithIds.put(IdResources.formButton, 19);
    }
    public long dirtyFlags;

    public FormScreenBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, sViewsWithIds));
    }
    public FormScreenBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken out of slot order to match the parent's parameter list. For example,
        // bindings[12] (the formFirstLayout view) is the first argument, and bindings[0] (the
        // root) is passed as the NestedScrollView. Each cast throws ClassCastException if the
        // layout has a different view class at that id.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (CustomFontText) bindings[13]
            , (LinearLayout) bindings[16]
            , (CustomFontText) bindings[17]
            , (AppCompatButton) bindings[19]
            , (ImageView) bindings[8]
            , (MaterialCardView) bindings[7]
            , (TextInputEditText) bindings[15]
            , (TextInputEditText) bindings[11]
            , (EmptyStateView) bindings[3]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[18]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[14]
            , (CustomFontText) bindings[5]
            , (CustomFontText) bindings[4]);
        // invalidateAll() at the end of the constructor replaces this with 1, so construction
        // leaves only bit 0 set.
        this.dirtyFlags = -1L;
        // Only the root's tag is cleared after mapping, and setRootTag then records this binding
        // on the root view.
        scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
