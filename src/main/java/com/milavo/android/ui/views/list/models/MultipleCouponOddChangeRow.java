/*
 * Builds one coupon card in a list from two coupon responses: coupon supplies the status, earnings
 * and cancel date, while group supplies the amount, odds, column count and events. Each group
 * event becomes a MultipleCouponOddChangeEventRow in a nested adapter, paired with its earlier odd
 * from couponOdds by event id. Taps on an event's detail view go to CouponEventHandler. The
 * adapter list is filled at construction and again only when initAdapter is called.
 */
package com.milavo.android.ui.views.list.models;

import app.ui.listeners.RowClickListener;

import app.list.DividerItemDecoration;
import app.list.ListItem;
import app.list.MRecycleAdapter;
import app.resources3.DrawableResources;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import app.util.FormatUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.MyApplication;
import com.milavo.android.models.CouponDetailEvent;
import com.milavo.android.network.responses.CouponDetailResponse;
import com.milavo.android.utils.helpers.CouponEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultipleCouponOddChangeRow implements ListItem {

    private final CouponDetailResponse coupon;
    private final CouponDetailResponse group;
    /**
     * Earlier odds keyed by event id; an event with no entry gets a null odd, which hides its
     * previous-odd display.
     */
    private final HashMap<Integer, Float> couponOdds;

    private MRecycleAdapter adapter;

    public MultipleCouponOddChangeRow(CouponDetailResponse coupon,
                                      CouponDetailResponse group,
                                      HashMap<Integer, Float> couponOdds) {
        this.coupon = coupon;
        this.group = group;
        this.couponOdds = couponOdds;

        // Works here because field initializers, including onItemClickListener, run before the
        // constructor body, so the lazily created adapter receives a non-null listener.
        initAdapter();
    }

    private final RowClickListener onItemClickListener = (view, item, position) -> {
        // Only clicks on the event detail view are handled; the cast holds for every item
        // initAdapter adds.
        if (view.getId() == ResourceIds.eventDetailView) {
            MultipleCouponOddChangeEventRow eventRow = (MultipleCouponOddChangeEventRow) item;

            CouponDetailEvent event = eventRow.event;

            new CouponEventHandler().handleCouponDetail(event);
        }
    };


    private float getEarningsAmount() {
        // WON uses the actual earnings; COMPLETED multiplies the maximum possible earnings by the
        // multi count, e.g. 12.5 and 3 give 37.5; every other status gives 0.
        switch (coupon.getStatus()) {
            case "WON":
                return  coupon.getEarnings();
            case "COMPLETED":
                return coupon.getMaxPossibleEarnings() * coupon.getMultiCount();
            default:
                return 0f;
        }
    }

    private boolean hasEventLivePhase() {
        if (group != null  && group.getEvents() != null) {
            for (CouponDetailEvent event : group.getEvents()) {
                // A single event in phase 1 is enough to make the coupon not cancelable.
                if (event.phase == 1) {
                    return true;
                }
            }
        }

        return false;
    }

    public MRecycleAdapter getAdapter() {
        // Created lazily and then reused, so repeated calls return the same adapter that
        // initAdapter filled.
        if (adapter == null) {
            adapter = new MRecycleAdapter(onItemClickListener);
        }

        return adapter;
    }


    public String getCouponPrice() {
        return group != null ? FormatUtils.formatFloatWithPatternDecimals(group.getAmount(),  ",##0.##") + " AZN" : "-";
    }

    public String getEarnings() {
        // LOST shows fixed text instead of an amount; other statuses format getEarningsAmount with
        // the same pattern and suffix as getCouponPrice.
        if (coupon.getStatus().equals("LOST")) {
            return "Kaybetti";
        } else {
            return FormatUtils.formatFloatWithPatternDecimals( getEarningsAmount(),  ",##0.##") + " AZN";
        }
    }

    public String getEarningsInfoText() {
        // Only WON and LOST get the first label; every other status gets the second.
        if (coupon.getStatus().equals("WON") || coupon.getStatus().equals("LOST")) {
            return "Qazanc:";
        }

        return "Maksimal qazanc:";
    }


    public CouponDetailResponse getGroup() {
        return group;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        // Builds a new decoration on each call, using the application context.
        return new DividerItemDecoration(MyApplication.getContext(), DrawableResources.listDivider);
    }

    public String getTotalColumn() {
        return group != null ? String.valueOf(group.getMultiCount()) : "-";
    }

    public String getTotalOdd() {
        return group != null && group.getTotalOdd() != null ? FormatUtils.formatTwoDecimals(group.getTotalOdd()) : "-";
    }

    public void initAdapter() {
        // With no group or no events the adapter list is not set at all.
        if (group != null && group.getEvents() != null) {
            List<ListItem> items = new ArrayList<>();

            for (CouponDetailEvent event : group.getEvents()) {
                items.add(new MultipleCouponOddChangeEventRow(event, couponOdds.get(event.eventId)));
            }

            getAdapter().setList(items);
        }
    }

    public boolean isCancelable() {
        // True only with a cancel date later than the current time and no group event in phase 1;
        // a null coupon or cancel date gives false.
        return coupon != null && coupon.getCancelDate() != null && coupon.getCancelDate() > MyApplication.getCurrentDate().getTime() &&
                !hasEventLivePhase();
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.multipleCouponOddChangeRow;
    }
}
