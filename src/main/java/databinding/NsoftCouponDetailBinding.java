/*
 * Gives typed access to nine views of an inflated layout. The static table assigns each view id a
 * slot from 1 to 9, mapBindings fills a ten-slot array with the root at 0, and the private
 * constructor casts each slot into its final field. With no variables or observables, the binding
 * overrides have nothing to run or report.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.R;

/**
 * Binding of activity_nsoft_coupon_detail: the views NsoftCouponDetailActivity fills and listens to
 * (back, the ticket's amounts, date, game and number; open the game, copy and share).
 */
public class NsoftCouponDetailBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        int[] ids = {R.id.textEarningAmount, R.id.timeText, R.id.subtitleText, R.id.priceText,
                R.id.countText, R.id.oddsText, R.id.iconView, R.id.badgeView, R.id.actionButton};
        for (int i = 0; i < ids.length; i++) {
            // Slot 0 is the root, so ids start at 1, and the constructor's casts follow this order
            // exactly.
            viewsWithIds.put(ids[i], i + 1);
        }
    }

    public final TextView textEarningAmount, timeText, subtitleText, priceText, countText;
    public final View oddsText, iconView, badgeView, actionButton;

    public NsoftCouponDetailBinding(DataBindingComponent component, View root) {
        // 10 is the nine ids plus the root slot.
        this(component, root, mapBindings(component, root, 10, null, viewsWithIds));
    }

    private NsoftCouponDetailBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        textEarningAmount = (TextView) views[1];
        timeText = (TextView) views[2];
        subtitleText = (TextView) views[3];
        priceText = (TextView) views[4];
        countText = (TextView) views[5];
        oddsText = (View) views[6];
        iconView = (View) views[7];
        badgeView = (View) views[8];
        actionButton = (View) views[9];
        ((View) views[0]).setTag(null);
        // Links this binding to root after the root slot's tag is cleared, so it can be looked up
        // from the view.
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
        return false;
    }
}
