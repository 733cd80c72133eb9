/*
 * Turns coupon lists into rows for one RowAdapter and handles taps on those rows. applyCoupons
 * filters coupons by the current status filter into a regular section and a collapsible long-term
 * section, and applySavedCoupons builds the saved-coupon section. Both then call
 * rebuildDisplayList, which joins the sections into displayedItems, hands them to the adapter and
 * updates the empty flag. The click listener reads displayedItems to pick detail screens, opens
 * cancel dialogs or re-runs applyCoupons when the long-term header is toggled. Cancel and delete
 * requests go through the data source, and their results are published through LiveData fields the
 * screen observes.
 */
package com.milavo.android.ui.scenes.coupons.contents;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.IddaaCouponItem;
import com.milavo.android.models.SavedCoupon;
import com.milavo.android.network.requests.DeleteCouponsRequest;
import com.milavo.android.network.responses.CancelCouponResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.ui.scenes.BaseActivity;
import com.milavo.android.ui.scenes.coupons.detail.CouponDetailActivity;
import com.milavo.android.ui.scenes.coupons.saveddetail.SavedCouponDetailActivity;
import com.milavo.android.ui.scenes.coupons.soccerpooldetail.WelbeZoCouponDetailActivity;

import com.app.android.enums.DisplayPeriod;
import com.app.android.listeners.ItemClickListener;
import com.app.android.data.wrapper.Resource;
import com.app.android.data.source.coupons.CouponsDataSource;
import com.app.android.ui.components.recycler.base.RowItem;
import com.app.android.ui.components.recycler.base.RowAdapter;
import com.app.android.ui.components.recycler.rows.coupons.CouponRow;
import com.app.android.ui.components.recycler.rows.coupons.CouponsDetailRow;
import com.app.android.ui.components.recycler.rows.coupons.SavedCouponRow;
import com.app.android.ui.components.recycler.rows.coupons.SavedCouponsFooterRow;
import com.app.android.ui.components.recycler.rows.coupons.SoccerPoolCouponRow;
import com.app.android.ui.components.recycler.rows.coupons.TypeHeaderRow;
import com.app.android.utils.NavigationUtils;
import com.app.android.utils.cache.CouponCache;
import com.app.android.utils.DialogHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyCouponsContentViewModel extends ViewModel {
    private final CouponsDataSource dataSource;
    /**
     * Compared against each coupon's status in applyCoupons and chosen in getEmptyMessage, so set
     * it through setStatusFilter before data arrives; while it is null, only coupons whose status
     * is also null pass the filter.
     */
    private String statusFilter;
    /**
     * The rows actually handed to the adapter; the click listener resolves detail-screen positions
     * from this list, not from the source sections.
     */
    private final ArrayList<RowItem> displayedItems = new ArrayList<>();
    private final ArrayList<RowItem> iddaaItems = new ArrayList<>();
    private final ArrayList<RowItem> sportsRows = new ArrayList<>();
    private final ArrayList<RowItem> sportsDetailRows = new ArrayList<>();
    private final ArrayList<RowItem> savedItems = new ArrayList<>();
    private final ArrayList<RowItem> longTermItems = new ArrayList<>();
    /**
     * Last non-empty list given to applyCoupons, kept so a header toggle can rebuild the sections
     * without new data.
     */
    private List<? extends IddaaCouponItem> couponItems;
    /**
     * Starts expanded; flipped by tapping the expandable TypeHeaderRow and read when applyCoupons
     * builds the long-term section.
     */
    private boolean longTermExpanded = true;
    private String screenType = "İdman";
    private String cancelCouponId;
    private DisplayPeriod displayPeriod = DisplayPeriod.A_WEEK;

    private final MutableLiveData<Resource<SimpleResponse>> simpleResult;
    private final MutableLiveData<Resource<CancelCouponResponse>> cancelCouponResult;
    private final MutableLiveData<Resource<CancelCouponResponse>> deleteCouponsResult;
    private final MutableLiveData<IddaaCouponItem> multiCouponSelection;
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> empty;
    private final ItemClickListener<RowItem> itemClickListener;
    private final RowAdapter<RowItem> adapter;

    public MyCouponsContentViewModel(CouponsDataSource dataSource) {
        super();
        this.dataSource = dataSource;
        this.simpleResult = new MutableLiveData<>();
        this.cancelCouponResult = new MutableLiveData<>();
        this.deleteCouponsResult = new MutableLiveData<>();
        this.multiCouponSelection = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.empty = new MutableLiveData<>(Boolean.FALSE);
        // One listener for every row type, dispatching on the tapped view's id; each cast below
        // relies on that id belonging only to the matching row class.
        this.itemClickListener = (view, model, position) -> {
            Intrinsics.checkNotNullParameter(view, "v");
            Intrinsics.checkNotNullParameter(model, "model");
            switch (view.getId()) {
                case R.id.item_my_coupons_iddaa_row:
                    CouponRow iddaaRow = (CouponRow) model;
                    IddaaCouponItem item = iddaaRow.getItem();
                    String misliCouponId = item.misliCouponId;
                    ArrayList<String> bundleList = new ArrayList<>();
                    int index = 0;

                    // Serializes every CouponRow on screen with Gson and records where the tapped
                    // coupon lands in that list; e.g. if the tapped coupon is the third CouponRow,
                    // index becomes 2. If no id matches, index stays 0, and if several match, the
                    // last one wins.
                    for (RowItem item1 : displayedItems) {
                        if (item1 instanceof CouponRow) {
                            IddaaCouponItem couponItem = ((CouponRow) item1).getItem();
                            String misliCouponId2 = couponItem.misliCouponId;
                            if (misliCouponId2 != null && Intrinsics.areEqual(misliCouponId2, misliCouponId)) {
                                index = bundleList.size();
                            }

                            bundleList.add(new Gson().toJson(couponItem));
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("iddaaCouponItems", bundleList);
                    bundle.putInt("selectedPosition", index);
                    // Navigation only happens while the stored screen type is "İdman"; for other
                    // screen types the tap builds the bundle and does nothing else.
                    if (Intrinsics.areEqual(screenType, "İdman")) {
                        NavigationUtils.startActivity2(CouponDetailActivity.class, bundle, false);
                    }
                    return;
                case R.id.item_my_coupons_iddaa_cancel_btn:
                    item = ((CouponRow) model).getItem();
                    String couponId = item.sgCouponId;
                    // Multi coupons are published for the observer to handle, while single coupons
                    // go straight to the confirmation dialog keyed by sgCouponId.
                    if (item.isMultiCoupon) {
                        multiCouponSelection.setValue(item);
                    } else {
                        confirmCancelCoupon(couponId);
                    }
                    return;
                case R.id.item_my_coupons_soccer_pool_row:
                    SoccerPoolCouponRow welbeZoRow = (SoccerPoolCouponRow) model;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("couponId", welbeZoRow.getItem().sgCouponId);
                    NavigationUtils.startActivity2(WelbeZoCouponDetailActivity.class, bundle2, false);
                    return;
                case R.id.item_my_coupons_saved_iddaa_row:
                    Bundle bundle1 = new Bundle();
                    // Treats the first two adapter positions as the TypeHeaderRow and
                    // SavedCouponsFooterRow that applySavedCoupons puts ahead of the saved rows,
                    // so position 5 selects saved coupon 3.
                    index = position - 2;
                    ArrayList<SavedCoupon> coupons = new ArrayList<>();

                    for (RowItem row : displayedItems) {
                        if (row instanceof SavedCouponRow) {
                            coupons.add(((SavedCouponRow) row).getSavedCoupon());
                        }
                    }

                    // The saved coupons are passed to the detail screen through the shared cache,
                    // and only the index goes in the bundle.
                    CouponCache.getInstance().setSavedCoupons(coupons);
                    bundle1.putInt("selectedPosition", index);
                    NavigationUtils.startActivity2(SavedCouponDetailActivity.class, bundle1, false);
                    return;
                case R.id.iv_info:
                    String info = ((CouponRow) model).getItem().info;
                    BaseActivity activity = MyApplication.getCurrentActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "getCurrentActivity()");
                    DialogHelper.Companion.showInfoDialog$default(DialogHelper.Companion, activity, null, info, null, 0, null, 0, 120, null);
                    return;
                case R.id.item_my_coupons_type_row:
                    TypeHeaderRow headerRow = (TypeHeaderRow) model;
                    // Only the long-term header is expandable; the new state is the opposite of
                    // what the row shows, and the whole list is rebuilt from the stored
                    // couponItems and screenType.
                    if (headerRow.isExpandable()) {
                        boolean expanded = !headerRow.isExpanded();
                        longTermExpanded = expanded;
                        applyCoupons(couponItems, screenType);
                    }
                    return;
                default:
                    return;
            }
        };
        this.adapter = new RowAdapter<>(this.itemClickListener);
    }

    /**
     * Order matters: the regular and long-term coupon rows always come first, and saved rows
     * follow only when the filter is "SAVED" and saved rows exist. The empty flag reflects the
     * combined list, so a list holding only saved rows under another filter counts as empty.
     */
    public final void rebuildDisplayList() {
        this.displayedItems.clear();
        this.adapter.clear();
        this.displayedItems.addAll(this.iddaaItems);
        if (Intrinsics.areEqual(this.statusFilter, "SAVED") && !this.savedItems.isEmpty()) {
            this.displayedItems.addAll(this.savedItems);
        }

        boolean isEmpty = !this.displayedItems.isEmpty() ? Boolean.FALSE : Boolean.TRUE;
        this.empty.setValue(isEmpty);
        this.adapter.setItems(this.displayedItems);
    }

    /**
     * For "Virtual Oyunlar" this also clears iddaaItems, so when called from applyCoupons it
     * discards the coupon rows just built; a null or unrecognized screen type leaves everything
     * untouched.
     */
    public final void clearRowsForScreen(String screenType) {
        if (screenType == null) {
            return;
        }

        if (Intrinsics.areEqual(screenType, "İdman")) {
            this.sportsRows.clear();
            this.sportsDetailRows.clear();
        } else if (Intrinsics.areEqual(screenType, "Virtual Oyunlar")) {
            this.iddaaItems.clear();
            this.sportsRows.clear();
        }
    }

    /**
     * The coupon id is kept in cancelCouponId so observers of the cancel result can tell which
     * coupon it was for; the dialog's confirm action sends the actual request.
     */
    public final void confirmCancelCoupon(String couponId) {
        this.cancelCouponId = couponId;
        Context context = MyApplication.getCurrentActivity();
        Intrinsics.checkNotNullExpressionValue(context, "getCurrentActivity()");
        DialogHelper.Companion.showConfirmDialog(context,
                context.getString(R.string.lbl_cancel_coupon),
                context.getString(R.string.msg_cancel_coupon),
                context.getString(R.string.lbl_cancel),
                context.getString(R.string.lbl_dismiss),
                R.mipmap.ic_dialog_cancel,
                new MyCouponsContentViewModel$CancelDialogListener(couponId, this));
    }

    /**
     * The result is posted to deleteCouponsResult, which is separate from the cancel result even
     * though both carry CancelCouponResponse.
     */
    public final void deleteCoupons(String couponId, int source) {
        DeleteCouponsRequest request = new DeleteCouponsRequest(couponId, source);
        this.dataSource.delete(request, this.deleteCouponsResult);
    }

    public final RowAdapter<RowItem> getAdapter() {
        return this.adapter;
    }

    // Used by the cancel dialog listener to send the cancel request.
    final CouponsDataSource getDataSource() {
        return this.dataSource;
    }

    /**
     * Returns the same object as getCancelCouponResult, typed as mutable so the dialog listener
     * can pass it to the data source for writing.
     */
    final MutableLiveData<Resource<CancelCouponResponse>> getCancelCouponLiveData() {
        return this.cancelCouponResult;
    }

    public final LiveData<Resource<CancelCouponResponse>> getCancelCouponResult() {
        return this.cancelCouponResult;
    }

    public final LiveData<Resource<CancelCouponResponse>> getDeleteCouponsResult() {
        return this.deleteCouponsResult;
    }

    public final LiveData<IddaaCouponItem> getMultiCouponSelectionResult() {
        return this.multiCouponSelection;
    }

    public final LiveData<Resource<SimpleResponse>> getSimpleResult() {
        return this.simpleResult;
    }

    public final String getCancelCouponId() {
        return this.cancelCouponId;
    }

    public final LiveData<Boolean> getEmptyState() {
        return this.empty;
    }

    /**
     * Maps the status filter to a string template and fills in the display period's integer value
     * as its only format argument. A null filter or a value outside the six listed returns an
     * empty string, and "COMPLETED" uses the waiting-coupons text.
     */
    public final String getEmptyMessage() {
        String value = this.statusFilter;
        if (value == null) {
            return "";
        }

        int templateRes;
        switch (value) {
            case "COMPLETED":
                templateRes = R.string.msg_empty_string_for_waiting_coupons;
                break;
            case "WON":
                templateRes = R.string.msg_empty_string_for_winning_coupons;
                break;
            case "LOST":
                templateRes = R.string.msg_empty_string_for_losing_coupons;
                break;
            case "SAVED":
                templateRes = R.string.msg_empty_string_for_saving_coupons;
                break;
            case "MIXED":
                templateRes = R.string.msg_empty_string_for_mixed_coupons;
                break;
            case "OUTRIGHT":
                templateRes = R.string.msg_empty_string_for_outright_coupons;
                break;
            default:
                return "";
        }

        // Relies on a current activity being available to resolve the string resource.
        Context context = MyApplication.getCurrentActivity();
        String template = context.getString(templateRes);
        Integer value2 = this.displayPeriod.getValue();
        String result = String.format(template, new Object[]{value2});
        Intrinsics.checkNotNullExpressionValue(result, "format(format, *args)");
        return result;
    }

    public final DisplayPeriod getDisplayPeriod() {
        return this.displayPeriod;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * An empty or null list only clears the regular rows: couponItems, the stored screenType and
     * longTermItems keep their earlier values.
     */
    public final void applyCoupons(List<? extends IddaaCouponItem> items, String screenType) {
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        if (items == null || items.isEmpty()) {
            this.iddaaItems.clear();
        } else {
            this.couponItems = items;
            this.screenType = screenType;
            this.iddaaItems.clear();
            this.longTermItems.clear();

            for (IddaaCouponItem item : items) {
                // A coupon passes when its status equals the filter, or when the filter is "MIXED"
                // and the status is "WON" or "COMPLETED".
                boolean isValidStatus = Intrinsics.areEqual(this.statusFilter, item.status)
                        || Intrinsics.areEqual(this.statusFilter, "MIXED") && (Intrinsics.areEqual(item.status, "WON") || Intrinsics.areEqual(item.status, "COMPLETED"));

                if (isValidStatus) {
                    if (!item.isLongTerm) {
                        this.iddaaItems.add(new CouponRow(item));
                    } else {
                        this.longTermItems.add(new CouponRow(item));
                    }
                } else if (Intrinsics.areEqual(this.statusFilter, "OUTRIGHT") && item.isLongTerm) {
                    this.longTermItems.add(new CouponRow(item));
                }
            }

            // The regular section gets a fixed header and detail row at positions 0 and 1. The
            // long-term section is then appended with an expandable header and, only when
            // expanded, its own detail row and coupons. For example, 3 regular and 2 long-term
            // coupons give 9 rows when expanded and 6 when collapsed.
            if (!this.iddaaItems.isEmpty()) {
                this.iddaaItems.add(0, new TypeHeaderRow("İdman", false, false));
                this.iddaaItems.add(1, new CouponsDetailRow(this.statusFilter));
            }

            if (!this.longTermItems.isEmpty()) {
                this.iddaaItems.add(new TypeHeaderRow("İdman", true, this.longTermExpanded));
                if (this.longTermExpanded) {
                    this.iddaaItems.add(new CouponsDetailRow(this.statusFilter));
                    this.iddaaItems.addAll(this.longTermItems);
                }
            }
        }

        this.loading.setValue(Boolean.FALSE);
        // Clearing runs after the rows are built, so with "Virtual Oyunlar" the freshly built
        // coupon rows are dropped before rebuildDisplayList runs.
        this.clearRowsForScreen(screenType);
        this.rebuildDisplayList();
    }

    public final void applySavedCoupons(ArrayList<SavedCoupon> coupons, String screenType) {
        if (coupons == null || coupons.isEmpty()) {
            this.savedItems.clear();
        } else {
            this.savedItems.clear();

            for (SavedCoupon coupon : coupons) {
                ArrayList<RowItem> rows = this.savedItems;
                // A null entry in the list throws here instead of adding a row.
                Intrinsics.checkNotNull(coupon);
                Intrinsics.checkNotNullExpressionValue(coupon, "item!!");
                rows.add(new SavedCouponRow(coupon));
            }

            // The header sits at 0 and the footer row at 1, ahead of every saved coupon, so saved
            // coupon k ends up at position k+2. The "position - 2" in the click listener depends
            // on this layout.
            if (!this.savedItems.isEmpty()) {
                this.savedItems.add(0, new TypeHeaderRow("İdman", false, false));
                this.savedItems.add(1, new SavedCouponsFooterRow());
            }
        }

        this.loading.setValue(Boolean.FALSE);
        this.clearRowsForScreen(screenType);
        this.rebuildDisplayList();
    }

    public final void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    public final void setDisplayPeriod(DisplayPeriod displayPeriod) {
        Intrinsics.checkNotNullParameter(displayPeriod, "<set-?>");
        this.displayPeriod = displayPeriod;
    }
}
