/*
 * Gives typed access to ten views of an inflated layout, including a RelativeLayout and a
 * RecyclerView that callers can configure directly, such as by setting an adapter. The static
 * table assigns each view id a slot from 1 to 10, mapBindings fills an eleven-slot array whose
 * slot 0 is the root, and the private constructor casts each slot into its field. Nothing in the
 * layout is bound, so the overrides never schedule or run any work; viewModel is a plain field
 * that callers set and read themselves.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.R;

import keno.coupon.SharedLinkViewModel;

/**
 * Binding of activity_keno_coupon_detail: the views KenoCouponDetailActivity fills and listens to
 * (close, the ticket header that opens the game, edit, share, the amounts and the draws list).
 */
public class KenoCouponDetailBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        int[] ids = {R.id.textEarningAmount, R.id.closeButton, R.id.ticketHeader, R.id.editOption,
                R.id.shareOption, R.id.misliText, R.id.channelText, R.id.tvMultiplier, R.id.contentHeader,
                R.id.recyclerList};
        for (int i = 0; i < ids.length; i++) {
            // i + 1 leaves slot 0 for the root; the constructor's casts depend on this exact
            // order, so moving an id here without moving its cast breaks the typed fields.
            viewsWithIds.put(ids[i], i + 1);
        }
    }

    public final TextView textEarningAmount;
    public final View closeButton, ticketHeader, editOption, shareOption;
    public final TextView misliText, channelText, tvMultiplier;
    public final RelativeLayout contentHeader;
    public final RecyclerView recyclerList;

    /** Read by the share click; nothing in the layout is bound to it. */
    @Nullable
    public SharedLinkViewModel viewModel;

    public KenoCouponDetailBinding(DataBindingComponent component, View root) {
        // 11 is the ten mapped ids plus the root slot.
        this(component, root, mapBindings(component, root, 11, null, viewsWithIds));
    }

    private KenoCouponDetailBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        textEarningAmount = (TextView) views[1];
        closeButton = (View) views[2];
        ticketHeader = (View) views[3];
        editOption = (View) views[4];
        shareOption = (View) views[5];
        misliText = (TextView) views[6];
        channelText = (TextView) views[7];
        tvMultiplier = (TextView) views[8];
        contentHeader = (RelativeLayout) views[9];
        recyclerList = (RecyclerView) views[10];
        ((View) views[0]).setTag(null);
        // Runs after the root slot's layout tag is cleared; attaches this binding to root so it
        // can be looked up from the view.
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false tells the caller that no variable id is handled here, since the layout declares no
        // variables.
        return false;
    }
}
