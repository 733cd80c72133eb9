/*
 * Holds the views of fragment_saved_coupon_detail and binds one variable, the coupon detail view
 * model. A static table gives each of 21 view ids a slot, and mapBindings fills a 22-slot array
 * with the root in slot 0. setViewModel and invalidateAll set a dirty flag under the binding's
 * monitor and request a rebind. executeBindings takes and clears that flag, then gives the event
 * list the model's adapter and wires the add button. A null model leaves both as they were.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindings;
import app.coupons.di.CouponDetailViewModel;

import com.milavo.android.R;
import com.milavo.android.ui.views.EmptyStateView;

/**
 * Binding of fragment_saved_coupon_detail: the views SavedCouponDetailFragment fills, shows, hides
 * and listens to; the picks list takes its view model's adapter and the add button plays the
 * coupon again through the view model.
 */
public class CancelCouponBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        int[] ids = {R.id.btnShare1, R.id.topLayout, R.id.btnDelete, R.id.btnDeleteBig, R.id.actionButton,
                R.id.btnAddToCoupon, R.id.combinationText, R.id.combinationCountText, R.id.eventCountText,
                R.id.multiplierText, R.id.totalOddText, R.id.amountText, R.id.lytMultiCoupon,
                R.id.multiCountText, R.id.multiAmountText, R.id.maxEarningsText, R.id.dateText,
                R.id.couponNameText, R.id.listLayout, R.id.emptyState, R.id.couponEventList};
        for (int i = 0; i < ids.length; i++) {
            // Slot 0 is the root, hence i + 1: btnShare1 gets slot 1 and couponEventList, the
            // twenty-first id, slot 21.
            viewsWithIds.put(ids[i], i + 1);
        }
    }

    public final View btnShare1, topLayout, btnDelete, btnDeleteBig, actionButton, btnAddToCoupon;
    public final TextView combinationText, combinationCountText, eventCountText, multiplierText,
            totalOddText, amountText;
    public final View lytMultiCoupon;
    public final TextView multiCountText, multiAmountText, maxEarningsText, dateText, couponNameText;
    public final View listLayout;
    public final EmptyStateView emptyState;
    public final RecyclerView couponEventList;

    @Nullable
    private CouponDetailViewModel viewModel;
    /**
     * Starts true, so the first executeBindings runs even before any view model is set; with none
     * it only clears the flag.
     */
    private boolean dirty = true;

    public CancelCouponBinding(DataBindingComponent component, View root) {
        // 22 is the 21 ids plus the root's slot 0.
        this(component, root, mapBindings(component, root, 22, null, viewsWithIds));
    }

    private CancelCouponBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        btnShare1 = (View) views[1];
        topLayout = (View) views[2];
        btnDelete = (View) views[3];
        btnDeleteBig = (View) views[4];
        actionButton = (View) views[5];
        btnAddToCoupon = (View) views[6];
        combinationText = (TextView) views[7];
        combinationCountText = (TextView) views[8];
        eventCountText = (TextView) views[9];
        multiplierText = (TextView) views[10];
        totalOddText = (TextView) views[11];
        amountText = (TextView) views[12];
        lytMultiCoupon = (View) views[13];
        multiCountText = (TextView) views[14];
        multiAmountText = (TextView) views[15];
        maxEarningsText = (TextView) views[16];
        dateText = (TextView) views[17];
        couponNameText = (TextView) views[18];
        listLayout = (View) views[19];
        emptyState = (EmptyStateView) views[20];
        couponEventList = (RecyclerView) views[21];
        ((View) views[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass during construction, before
        // setViewModel can have run.
        invalidateAll();
    }

    public static CancelCouponBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_saved_coupon_detail, root, attachToRoot);
    }

    @Nullable
    public CouponDetailViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable CouponDetailViewModel viewModel) {
        this.viewModel = viewModel;
        // Only the flag is guarded; executeBindings reads it under the same lock.
        synchronized (this) {
            dirty = true;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        CouponDetailViewModel model;
        // Taking the flag and copying the model under one lock means a setViewModel arriving
        // mid-pass sets dirty again and gets its own pass.
        synchronized (this) {
            if (!dirty) return;
            dirty = false;
            model = viewModel;
        }
        // With a null model nothing is touched, so the list keeps its earlier adapter and the
        // button its earlier listener.
        if (model != null) {
            RecyclerBindings.bindLinearAdapter(couponEventList, model.getAdapter());
            // The listener captures the copied model, so it keeps calling that model until a later
            // pass replaces it.
            btnAddToCoupon.setOnClickListener(v -> model.onRetryClicked());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a flag set on another thread is seen.
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The view model is set only through setViewModel; no id is taken here.
        return false;
    }
}
