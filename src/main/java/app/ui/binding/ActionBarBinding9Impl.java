/*
 * Registers the view model's coupon state as local field 0. Each change of that state then reaches
 * onFieldChange, which marks the binding dirty and lets a rebind follow. executeBindings reads the
 * current state and writes the texts and visibilities. setViewModel also installs the view model's
 * adapter on the list, which got its LinearLayoutManager in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.welbezo.CouponDetailObservable;
import app.ui.welbezo.WelbeZoCouponDetailViewModel;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;

/**
 * Binding of activity_welbe_zo_coupon_detail (a pool coupon's detail): the coupon's state in the
 * title, the not-found message in the subtitle, its price and multiplier, and the matches with the
 * columns' picks in the list (the view model's adapter). Any change of the state rebinds it.
 */
public class ActionBarBinding9Impl extends ActionBarBinding9 {

    /**
     * Starts true, so the binding counts as pending before any view model is set.
     */
    private boolean dirty = true;

    public ActionBarBinding9Impl(@Nullable DataBindingComponent bindingComponent, View root) {
        // With a null id map, mapBindings fills the 9 slots from the views' tags only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ActionBarBinding9Impl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 1, (CustomActionBarView) views[1], (RelativeLayout) views[2],
                (RelativeLayout) views[3], (CustomFontText) views[4], (CustomFontText) views[5],
                (CustomFontText) views[6], (CustomFontText) views[7], (RecyclerView) views[8]);
        ((View) views[0]).setTag(null);
        for (int i = 1; i < views.length; i++) ((View) views[i]).setTag(null);
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable WelbeZoCouponDetailViewModel viewModel) {
        this.viewModel = viewModel;
        // Passing null unregisters field 0, so a replaced view model's state stops triggering
        // rebinds.
        updateRegistration(0, viewModel == null ? null : viewModel.getCouponDetailState());
        // With a null view model the list keeps whatever adapter it had.
        if (viewModel != null) list.setAdapter(viewModel.getAdapter());
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no per-property check: any notification from the registered state redoes all
        // seven view writes.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // dirty is cleared before this return, so a null view model leaves nothing pending.
        if (viewModel == null) return;
        CouponDetailObservable state = viewModel.getCouponDetailState();
        TextViewBindingAdapter.setText(title, state.getStatus());
        TextViewBindingAdapter.setText(subtitle, state.getHeader());
        // The subtitle gets its text from getHeader() but its visibility from
        // getEmptyStateVisibility(), while the list follows getContentVisibility().
        subtitle.setVisibility(state.getEmptyStateVisibility());
        TextViewBindingAdapter.setText(priceText, state.getPrice());
        TextViewBindingAdapter.setText(totalText, state.getMultiplier());
        list.setVisibility(state.getContentVisibility());
        // The cancel visibility is applied to leftContainer as a whole.
        leftContainer.setVisibility(state.getCancelVisibility());
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    /**
     * Returns false for every id; the view model is set only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
