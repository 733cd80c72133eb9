/*
 * Concrete binding for a match detail layout in a constraint layout root, with fifteen child views
 * mapped by id and handed to the parent binding. It accepts one variable, a share link view model,
 * which setViewModel just stores; no expression is bound, so executeBindings only clears the dirty
 * flags. Construction sets all flags, then invalidateAll sets them to 2 and requests the first
 * pass, after which hasPendingBindings reports false.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

import app.sharelink.ShareLinkViewModel;

public class MatchDetailBinding6 extends EventRowBinding2 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public final ConstraintLayout rootLayout13;

    static {
        // Each child id gets a slot from 1 to 15; slot 0 is the root, so mapBindings is asked for
        // 16 slots.
        SparseIntArray mapping = new SparseIntArray();

        mapping.put(app.resources3.IdResources.match_header_layout, 1);

        mapping.put(app.resources3.IdResources.match_action_button, 2);

        mapping.put(app.resources3.IdResources.match_title_text, 3);

        mapping.put(app.resources3.IdResources.match_info_container, 4);

        mapping.put(app.resources3.IdResources.match_name_text, 5);

        mapping.put(app.resources3.IdResources.match_first_info_text, 6);

        mapping.put(app.resources3.IdResources.match_first_divider, 7);

        mapping.put(app.resources3.IdResources.match_second_info_text, 8);

        mapping.put(app.resources3.IdResources.match_third_info_text, 9);

        mapping.put(app.resources3.IdResources.match_first_image, 10);

        mapping.put(app.resources3.IdResources.match_second_divider, 11);

        mapping.put(app.resources3.IdResources.match_fourth_info_text, 12);

        mapping.put(app.resources3.IdResources.match_fifth_info_text, 13);

        mapping.put(app.resources3.IdResources.match_sixth_info_text, 14);

        mapping.put(app.resources3.IdResources.match_second_image, 15);
        includedLayouts = null;
        viewIdMap = mapping;
    }

    public MatchDetailBinding6(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 16, includedLayouts, viewIdMap));
    }

    public MatchDetailBinding6(DataBindingComponent component, View rootView, Object[] mapped) {
        // Slots are passed in the parent's parameter order, not in slot order: slots 10 and 15 are
        // the two images, and slots 7 and 11 are the two dividers, passed as plain views.
        super(component, rootView, 0, (RelativeLayout) mapped[1], (CustomFontText) mapped[3], (CustomFontButton) mapped[2], (ImageView) mapped[10], (ImageView) mapped[15], (LinearLayout) mapped[4], (TextView) mapped[12], (CustomFontText) mapped[5], (TextView) mapped[6], (AppCompatTextView) mapped[13], (TextView) mapped[14], (TextView) mapped[8], (TextView) mapped[9], (View) mapped[7], (View) mapped[11]);
        this.dirtyFlags = -1L;
        this.rootLayout13 = (ConstraintLayout) mapped[0];
        // Clearing the root's tag after mapping frees it, and setRootTag then records this binding
        // on the root view.
        this.rootLayout13.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The one recognised id routes to setViewModel; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (265 == variableId) {
            setViewModel((ShareLinkViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ShareLinkViewModel viewModel) {
        // Only stores the model in the inherited field; no dirty bit is set and no rebind is
        // requested, and executeBindings never reads it.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

}
