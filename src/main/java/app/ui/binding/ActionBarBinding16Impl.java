/*
 * Maps eight view ids to binding slots 1 to 8, then hands the found views to ActionBarBinding16 in
 * that parent's parameter order. Every binding hook reports no change and does nothing, so the
 * views show only what the screen sets on them directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.resources3.IdResources;
import app.solridex.CouponViewModel;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

/**
 * Binding of activity_solri_dex_shared_detail (a shared virtual-game ticket): looks its views up and
 * binds nothing from the view model, which it only holds.
 */
public class ActionBarBinding16Impl extends ActionBarBinding16 {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        int[] ids = {IdResources.coupon_action_bar, IdResources.coupon_header_text, IdResources.coupon_subheader_text,
                IdResources.divider_line, IdResources.coupon_amount_text, IdResources.coupon_status_text,
                IdResources.info_text, IdResources.action_button};
        // ids[i] goes to slot i + 1: coupon_action_bar to 1 and action_button to 8. Slot 0 is the
        // view whose tag the constructor clears, hence 9 slots in mapBindings.
        for (int i = 0; i < ids.length; i++) {
            viewsWithIds.put(ids[i], i + 1);
        }
    }

    public ActionBarBinding16Impl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    /**
     * The super call reorders slots to fit the parent: views[8] (action_button) comes first as the
     * MisliButton, views[1] as the action bar, and views[4] (divider_line) last as a plain View.
     */
    private ActionBarBinding16Impl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (MisliButton) views[8], (CustomActionBarView) views[1], (CustomFontText) views[2],
                (AppCompatTextView) views[7], (AppCompatTextView) views[5], (CustomFontText) views[3],
                (AppCompatTextView) views[6], (View) views[4]);
        ((View) views[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable CouponViewModel viewModel) {
        // Stored with no invalidation, since executeBindings has nothing to write.
        mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Returns false for every id, so the view model arrives only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
