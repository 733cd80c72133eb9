/*
 * Data binding built on LiveScoreViewState for a screen with a header, an action button, an info
 * container, several texts, two images and a divider. The constructor maps fourteen ids to slots 1
 * to 14 of a fifteen-slot array, hands them to the superclass and keeps slot 0 as the
 * ConstraintLayout root. Its one variable, id 265, stores a ShareLinkViewModel without marking
 * anything dirty. executeBindings updates no view; it only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.BindingComponent;
import app.databinding.ViewDataBinding;
import app.resources3.ResourceIds;
import app.sharelink.ShareLinkViewModel;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public class ScreenLayoutBinding extends LiveScoreViewState {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here must match the casts in the three-argument constructor; for example slot 7
     * is cast to View and slot 12 to AppCompatTextView.
     */
    public static final SparseIntArray sViews = new SparseIntArray();

    static {
        sViews.put(ResourceIds.screen_header_layout, 1);
        sViews.put(ResourceIds.screen_action_button, 2);
        sViews.put(ResourceIds.screen_header_text, 3);
        sViews.put(ResourceIds.info_container, 4);
        sViews.put(ResourceIds.screen_title_text, 5);
        sViews.put(ResourceIds.screen_subtitle_text, 6);
        sViews.put(ResourceIds.screen_divider, 7);
        sViews.put(ResourceIds.screen_first_text, 8);
        sViews.put(ResourceIds.screen_second_text, 9);
        sViews.put(ResourceIds.screen_first_image, 10);

        sViews.put(ResourceIds.screen_info_text, 11);
        sViews.put(ResourceIds.screen_detail_text, 12);
        sViews.put(ResourceIds.screen_status_text, 13);
        sViews.put(ResourceIds.screen_second_image, 14);
    }

    public final ConstraintLayout mboundView0;

    /**
     * Starts at -1, is replaced by 2 in invalidateAll during construction, and is reset to 0 by
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public ScreenLayoutBinding(BindingComponent bindingComponent, View root) {
        // Fifteen slots: the root at 0 plus the fourteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViews));
    }

    public ScreenLayoutBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1],
                (CustomFontText) bindings[3], (CustomFontButton) bindings[2], (ImageView) bindings[10],
                (ImageView) bindings[14], (LinearLayout) bindings[4], (TextView) bindings[11],
                (CustomFontText) bindings[5], (TextView) bindings[6], (AppCompatTextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[9],
                (View) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 265 :
                setSelection((ShareLinkViewModel) variable);
                return true;
            default :
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setSelection(ShareLinkViewModel Selection) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mSelection = Selection;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this pass does, so hasPendingBindings turns false without
            // any view changing.
            dirtyFlags = 0;
        }
    }
}
