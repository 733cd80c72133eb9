/*
 * Loads a coupon by id and turns it into a table of event rows plus summary state for binding.
 * loadCoupon marks couponLiveData as loading and passes it to CouponsRemoteDataSource with the
 * request; onCouponLoaded then sorts the response's events by number, builds one SPCouponDetailRow
 * per event holding up to four column selections, hands the rows to the adapter and fills
 * couponDetailState through bindCouponState. getAdapter must have created the adapter before
 * onCouponLoaded runs, because setRows uses the field directly.
 */
package app.ui.welbezo;

import app.list.MRecycleAdapter;

import app.util.FormatUtils;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.MyApplication;
import com.milavo.android.models.WelbeZoCouponSelections;
import app.coupon2.CouponsRemoteDataSource;

import com.milavo.domain.util.Resource;
import com.milavo.android.network.requests.WelbeZoCouponDetailRequest;
import com.milavo.android.network.responses.WelbeZoCouponResponse;
import com.milavo.android.ui.views.list.models.SPCouponDetailRow;
import com.milavo.presentation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class WelbeZoCouponDetailViewModel extends BaseViewModel {

    public final CouponsRemoteDataSource dataSource;

    public MutableLiveData<Resource<WelbeZoCouponResponse>> couponLiveData;
    public MutableLiveData<Resource<WelbeZoCouponResponse>> detailLiveData;
    public final CouponDetailObservable couponDetailState = new CouponDetailObservable();
    public MRecycleAdapter adapter;
    public List rows = new ArrayList<SPCouponDetailRow>();
    public String couponId;

    @Inject
    public WelbeZoCouponDetailViewModel(CouponsRemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Requires loadCoupon to have run first, since couponLiveData is created there.
     */
    public void showLoading() {
        if (detailLiveData == null)
            detailLiveData = new MutableLiveData<>();
        couponLiveData.setValue(Resource.loading(null));
    }

    public void loadCoupon(String couponId) {
        if (couponLiveData == null)
            couponLiveData = new MutableLiveData<>();
        this.couponId = couponId;
        couponLiveData.setValue(Resource.loading(null));
        // couponLiveData itself is passed to the data source together with a request built from
        // the id.
        dataSource.getWelbeZoCouponDetail(new WelbeZoCouponDetailRequest(couponId), (MutableLiveData) couponLiveData);
    }

    public MRecycleAdapter getAdapter() {
        if (adapter == null)
            adapter = new MRecycleAdapter();
        return adapter;
    }

    /**
     * Returns the selection of one column for the event at selectionIndex, or "" when the column
     * list, the column or the index is missing or out of range. Every "0" is then replaced with
     * "X": a selection "10" comes back as "1X".
     */
    public final String selectionAt(ArrayList<WelbeZoCouponSelections> selectionsList, int column, int selectionIndex) {
        String result = "";
        if (selectionsList != null && selectionsList.size() > column) {
            ArrayList<String> selections = selectionsList.get(column).selections;
            if (selections != null && selections.size() > selectionIndex) {
                result = selections.get(selectionIndex);
            }
        }
        return result.replace("0", "X");
    }

    public CouponDetailObservable getCouponDetailState() {
        return couponDetailState;
    }

    public void onCouponLoaded(WelbeZoCouponResponse coupon) {
        // Only a response with events and columns builds rows; otherwise the else branch shows the
        // empty state.
        if (coupon != null && coupon.getEvents() != null && coupon.getColumns() != null) {
            rows.clear();
            // Events are ordered by their no compared as integers, so 2 comes before 10.
            Collections.sort(coupon.getEvents(), (o1, o2) -> Integer.valueOf(o1.no).compareTo(Integer.valueOf(o2.no)));
            // Each row takes the i-th selection of columns 0 to 3; columns the coupon lacks
            // contribute "".
            for (int i = 0; i < coupon.getEvents().size(); i++) {
                String col1 = selectionAt(coupon.getColumns(), 0, i);
                String col2 = selectionAt(coupon.getColumns(), 1, i);
                String col3 = selectionAt(coupon.getColumns(), 2, i);
                String col4 = selectionAt(coupon.getColumns(), 3, i);
                rows.add(new SPCouponDetailRow(coupon.getEvents().get(i), new String[]{
                        col1, col2, col3, col4
                }));
            }
            setRows(rows);
            bindCouponState(coupon);
        } else {
            // Missing coupon data switches the screen to its empty state with a fixed header and
            // hides the content.
            getCouponDetailState().setHeader("Kupon bulunamadı");
            getCouponDetailState().setEmptyStateVisible(true);
            getCouponDetailState().setContentVisibility(false);
        }

    }

    /**
     * A null list skips setList but the adapter is still notified; adapter must already exist, so
     * getAdapter has to be called earlier.
     */
    public final void setRows(List rows) {
        this.rows = rows;
        if (rows != null)
            adapter.setList(rows);
        adapter.notifyDataSetChanged();
    }

    public LiveData<Resource<WelbeZoCouponResponse>> getDetailLiveData() {
        if (detailLiveData == null) {
            detailLiveData = new MutableLiveData<>();
        }
        return detailLiveData;
    }

    /**
     * Stays null until loadCoupon has created it.
     */
    public LiveData<Resource<WelbeZoCouponResponse>> getCouponLiveData() {
        return couponLiveData;
    }

    /**
     * Fills couponDetailState from a response whose status, events and columns are non-null.
     * Status WON shows the formatted winning amount, LOST a fixed lost text, and any other status
     * a fixed waiting text.
     */
    public final void bindCouponState(WelbeZoCouponResponse coupon) {
        couponDetailState.setPrice(coupon.getAmount());

        String couponStatus;
        if (coupon.getStatus().equals("WON")) {
            couponStatus = FormatUtils.formatAmount(coupon.getWinningAmount()) + " AZN";
        } else if (coupon.getStatus().equals("LOST")) {
            couponStatus = "Kupon Kaybetti";
        } else {
            couponStatus = "Kupon Bekliyor";
        }

        couponDetailState.setStatus(couponStatus);
        couponDetailState.setMultiplier(coupon.getMultiplier());
        // Column n is enabled when the coupon has more than n columns: two columns give {true,
        // true, false, false}.
        boolean[] columnsEnabled = new boolean[]{coupon.getColumns().size() > 0, coupon.getColumns().size() > 1, coupon.getColumns().size() > 2, coupon.getColumns().size() > 3};
        getCouponDetailState().setColumnsEnabled(columnsEnabled);
        int[] totalsInt = new int[4];
        // Each column's total counts the events whose result text appears in that column's
        // selection for the event; selection "1X" with result "X" adds one. An empty result is
        // contained in every selection.
        for (int i = 0; i < coupon.getEvents().size(); i++) {
            totalsInt[0] += selectionAt(coupon.getColumns(), 0, i).contains(coupon.getEvents().get(i).getResult()) ? 1 : 0;
            totalsInt[1] += selectionAt(coupon.getColumns(), 1, i).contains(coupon.getEvents().get(i).getResult()) ? 1 : 0;
            totalsInt[2] += selectionAt(coupon.getColumns(), 2, i).contains(coupon.getEvents().get(i).getResult()) ? 1 : 0;
            totalsInt[3] += selectionAt(coupon.getColumns(), 3, i).contains(coupon.getEvents().get(i).getResult()) ? 1 : 0;
        }
        // Zero totals show as blank rather than "0": counts {3, 0, 1, 0} become {"3", "", "1",
        // ""}.
        String[] totals = new String[]{totalsInt[0] > 0 ? totalsInt[0] + "" : "",
                totalsInt[1] > 0 ? totalsInt[1] + "" : "",
                totalsInt[2] > 0 ? totalsInt[2] + "" : "",
                totalsInt[3] > 0 ? totalsInt[3] + "" : ""
        };
        getCouponDetailState().setTotals(totals);
        getCouponDetailState().setCompletedVisibility((coupon.getStatus().equals("COMPLETED") ? View.GONE : View.VISIBLE));
        // The cancel control shows only for a COMPLETED coupon while the current date is still
        // before getCancelDate, read as epoch milliseconds.
        if (coupon.getStatus().equals("COMPLETED") && MyApplication.Companion.getCurrentDate().before(new Date(coupon.getCancelDate()))) {
            getCouponDetailState().setCancelVisibility(View.VISIBLE);
        } else {
            getCouponDetailState().setCancelVisibility(View.GONE);
        }
        // Content is revealed and the empty state hidden only after every other field is set.
        getCouponDetailState().setContentVisibility(true);
        getCouponDetailState().setEmptyStateVisible(false);

    }

}
