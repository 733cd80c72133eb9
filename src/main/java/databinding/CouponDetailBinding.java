/*
 * Gives typed access to nine views of an inflated layout so callers skip findViewById. The static
 * table assigns each view id a slot from 1 to 9, mapBindings walks the root once to fill a
 * ten-slot array, and the private constructor copies each slot into its final field. No layout
 * variables or observables exist, so every binding override reports nothing to do; viewModel is a
 * plain field that callers set and read themselves.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sharelink.ShareLinkViewModel;

import com.milavo.android.R;

/**
 * Binding of activity_e_instant_coupon_detail: the views EInstantCouponDetailActivity fills and
 * listens to (back, share, the bet's id, amount, date, game and winnings; copy and open the game).
 */
public class CouponDetailBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        int[] ids = {R.id.backButton, R.id.ivShareCoupon, R.id.operatorBetIdText, R.id.titleText, R.id.dateText,
                R.id.gameDescriptionText, R.id.textEarningAmount, R.id.copyCodeButton, R.id.openGameButton};
        for (int i = 0; i < ids.length; i++) {
            // Slots start at 1 because slot 0 holds the root; the constructor reads these same
            // positions, so reordering the ids without matching its casts puts the wrong view in a
            // field or throws ClassCastException.
            viewsWithIds.put(ids[i], i + 1);
        }
    }

    public final View backButton, ivShareCoupon;
    public final TextView operatorBetIdText, titleText, dateText, gameDescriptionText, textEarningAmount;
    public final View copyCodeButton, openGameButton;

    /** Read by the share click; nothing in the layout is bound to it. */
    @Nullable
    public ShareLinkViewModel viewModel;

    public CouponDetailBinding(DataBindingComponent component, View root) {
        // 10 is the nine mapped ids plus the root slot, and must grow with the id table.
        this(component, root, mapBindings(component, root, 10, null, viewsWithIds));
    }

    private CouponDetailBinding(DataBindingComponent component, View root, Object[] views) {
        // Zero observed local fields, which is why onFieldChange never has anything to react to.
        super(component, root, 0);
        backButton = (View) views[1];
        ivShareCoupon = (View) views[2];
        operatorBetIdText = (TextView) views[3];
        titleText = (TextView) views[4];
        dateText = (TextView) views[5];
        gameDescriptionText = (TextView) views[6];
        textEarningAmount = (TextView) views[7];
        copyCodeButton = (View) views[8];
        openGameButton = (View) views[9];
        ((View) views[0]).setTag(null);
        // Comes after the root slot's layout tag is cleared, and ties this binding to root so it
        // can later be looked up from that view.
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
