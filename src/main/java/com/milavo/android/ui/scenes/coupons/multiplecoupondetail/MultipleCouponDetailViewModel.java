package com.milavo.android.ui.scenes.coupons.multiplecoupondetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.list.ListItem;
import app.list.MRecycleAdapter;
import app.presentation.viewmodel.AbstractViewModel;

import com.milavo.android.models.CouponDetailEvent;
import com.milavo.android.network.responses.CouponDetailResponse;
import com.milavo.android.ui.views.list.models.MultipleCouponOddChangeRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The multiple coupon's screen: one row for each odd group (the plays made at the same odds), its
 * picks showing the odd the coupon was made with where the group was played at another.
 */
public class MultipleCouponDetailViewModel extends AbstractViewModel {

    private final MRecycleAdapter adapter = new MRecycleAdapter();

    private final MutableLiveData<List<ListItem>> oddGroupRows = new MutableLiveData<>();

    /** The list the screen's binding shows. */
    public MRecycleAdapter getAdapter() {
        return adapter;
    }

    public LiveData<List<ListItem>> getOddGroupRows() {
        return oddGroupRows;
    }

    /** Takes the coupon as the coupon detail hands it over, with the status it was listed under. */
    public void loadCoupon(CouponDetailResponse coupon, String status) {
        coupon.setStatus(status);
        HashMap<Integer, Float> couponOdds = new HashMap<>();
        if (coupon.getEvents() != null) {
            for (CouponDetailEvent event : coupon.getEvents()) {
                couponOdds.put(event.eventId, event.odd);
            }
        }
        List<ListItem> rows = new ArrayList<>();
        if (coupon.getOddGroup() != null) {
            for (CouponDetailResponse group : coupon.getOddGroup()) {
                rows.add(new MultipleCouponOddChangeRow(coupon, group, couponOdds));
            }
        }
        oddGroupRows.setValue(rows);
    }
}
