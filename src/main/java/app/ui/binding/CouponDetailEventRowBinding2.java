/*
 * Binds one event row of a coupon detail list to its views. The setters store the row, listener
 * and position and set dirty bits, and executeBindings() copies the row's values into the views. A
 * click on the seventh container goes through IndexedClickListener to onIndexClicked(), which
 * forwards it to the listener. The row is observed in slot 0, so a change notification from it
 * marks bit 0x1 and causes a rebind. The bits are 0x1 for the row, 0x2 for the listener, 0x4 for
 * the position and 0x8 for a full rebind; executeBindings() reads and clears them under the object
 * lock before touching any view.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.CouponDetailEventListRow;

public class CouponDetailEventRowBinding2 extends CouponDetailEventRowBinding implements IndexedClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Only the six label containers are found by id, in slots 17 to 22. The slots up to 16 are
     * cast by index in the constructor, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.status_container, 17);
        sViewsWithIds.put(ResourceIds.first_label_container, 18);
        sViewsWithIds.put(ResourceIds.second_label_container, 19);
        sViewsWithIds.put(ResourceIds.fourth_label_container, 20);
        sViewsWithIds.put(ResourceIds.sixth_label_container, 21);
        sViewsWithIds.put(ResourceIds.fifth_label_container, 22);
    }
    // views
    public final LinearLayout rootLayout;
    public final CustomFontText strikeOddText;
    public final LinearLayout refundOddContainer;
    // listeners
    public final View.OnClickListener mCallback;

    /**
     * Every bit is set until the constructor's invalidateAll() writes 0x8.
     */
    public long mDirtyFlags = -1L;
    public CouponDetailEventRowBinding2(DataBindingComponent bindingComponent, View root) {
        // The 23 slots cover indices 0 through 22 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public CouponDetailEventRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; setRow() registers the row in that slot,
        // number 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.milavo.android.ui.views.CustomFontText) bindings[16]
            , (com.milavo.android.ui.views.CustomFontText) bindings[6]
            , (com.milavo.android.ui.views.CustomFontText) bindings[15]
            , (com.milavo.android.ui.views.CustomFontText) bindings[8]
            , (com.milavo.android.ui.views.CustomFontText) bindings[14]
            , (com.milavo.android.ui.views.CustomFontText) bindings[13]
            );
        this.avatarImage.setTag(null);
        this.statusImage.setTag(null);
        this.iconImage.setTag(null);
        this.seventhContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.strikeOddText = (com.milavo.android.ui.views.CustomFontText) bindings[10];
        this.strikeOddText.setTag(null);
        this.refundOddContainer = (android.widget.LinearLayout) bindings[9];
        this.refundOddContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        // The callback must exist before invalidateAll() runs, because the first pass of executeBindings() attaches it.
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own makes executeBindings() run both the row block and the
                // click-listener block.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id to the typed setter. A value of the wrong type for a known id
        // makes the cast throw ClassCastException, and unknown ids return false.
        if (151 == variableId) {
            setRow((CouponDetailEventListRow) variable);
        }
        else if (43 == variableId) {
            setListener((RowClickListener) variable);
        }
        else if (177 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(CouponDetailEventListRow Row) {
        // Observing the row under slot 0 means its change notifications reach onFieldChange() with
        // localFieldId 0.
        updateRegistration(0, Row);
        this.couponDetailEventRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed to notifyPropertyChanged() matches the one setVariable() accepts for this
        // setter.
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setListener(RowClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // executeBindings() never tests bit 0x2. onIndexClicked() reads listener when a click
            // happens, so a new listener takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setPosition(Integer Position) {
        // Sets bit 0x4, but executeBindings() only tests 0x8 and 0x9. The click callback reads position at click
        // time, so no view update is needed.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the row, is observed. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeRow((CouponDetailEventListRow) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRow(CouponDetailEventListRow Row, int fieldId) {
        // Only field id 0 marks the row dirty and returns true. Any other field id returns false
        // and leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during the view
        // updates therefore sets bits in the fresh word and gets its own rebind instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rowCustomScoreVisibility = 0;
        java.lang.String rowEventName = null;
        boolean rowBanker = false;
        java.lang.String rowMbc = null;
        boolean rowStatusAnimation = false;
        java.lang.String rowHalfScore = null;
        java.lang.String rowDate = null;
        int rowOddVisibility = 0;
        int rowRefundOddVisibility = 0;
        java.lang.String rowScore = null;
        android.text.SpannableString rowMarketName = null;
        int rowHalfScoreVisibility = 0;
        java.lang.String rowSportIcon = null;
        java.lang.String rowMatchTime = null;
        int rowMatchTimeVisibility = 0;
        int rowDateVisibility = 0;
        int rowLiveIconVisibility = 0;
        int rowMbcBg = 0;
        java.lang.String rowStrikeOdd = null;
        int rowStatusIcon = 0;
        // Reads the field once into a local, so the whole pass works on one row even if setRow()
        // replaces it meanwhile.
        com.milavo.android.ui.views.list.models.CouponDetailEventListRow row = couponDetailEventRow;
        int rowBankerViewVisibility = 0;
        java.lang.String rowOdd = null;
        java.lang.String rowCustomScore = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null row every local keeps its default: strings stay null and visibility
                // ints stay 0, which is View.VISIBLE. The labels then show with null text, while
                // titleText becomes INVISIBLE because banker stays false.
                if (row != null) {
                    // read row.customScoreVisibility
                    rowCustomScoreVisibility = row.getCustomScoreVisibility();
                    // read row.eventName
                    rowEventName = row.getEventName();
                    // read row.banker
                    rowBanker = row.getBanker();
                    // read row.mbc
                    rowMbc = row.getMbc();
                    // read row.statusAnimation
                    rowStatusAnimation = row.isStatusAnimation();
                    // read row.halfScore
                    rowHalfScore = row.getHalfScore();
                    // read row.date
                    rowDate = row.getDate();
                    // read row.oddVisibility
                    rowOddVisibility = row.getOddVisibility();
                    // read row.refundOddVisibility
                    rowRefundOddVisibility = row.getRefundOddVisibility();
                    // read row.score
                    rowScore = row.getScore();
                    // read row.marketName
                    rowMarketName = row.getMarketName();
                    // read row.halfScoreVisibility
                    rowHalfScoreVisibility = row.getHalfScoreVisibility();
                    // read row.sportIcon
                    rowSportIcon = row.getSportIcon();
                    // read row.matchTime
                    rowMatchTime = row.getMatchTime();
                    // read row.matchTimeVisibility
                    rowMatchTimeVisibility = row.getMatchTimeVisibility();
                    // read row.dateVisibility
                    rowDateVisibility = row.getDateVisibility();
                    // read row.liveIconVisibility
                    rowLiveIconVisibility = row.getLiveIconVisibility();
                    // read row.mbcBg
                    rowMbcBg = row.getMbcBg();
                    // read row.strikeOdd
                    rowStrikeOdd = row.getStrikeOdd();
                    // read row.odd
                    rowOdd = row.getOdd();
                    // read row.customScore
                    rowCustomScore = row.getCustomScore();
                    // read row.statusIcon
                    rowStatusIcon = row.getStatusIcon();
                }

            if ((dirtyFlags & 0x9L) != 0) {
                if(rowBanker) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read row.banker ? View.VISIBLE : View.INVISIBLE
                rowBankerViewVisibility = ((rowBanker) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Runs after setRow() (0x1), a row change notification (0x1) or invalidateAll() (0x8). For
        // example, flags of 0x2 from setListener() alone skip this block and the next one, leaving
        // every view untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            app.binding.ViewBindings.bindImageUrl(this.avatarImage, rowSportIcon);
            this.statusImage.setVisibility(rowLiveIconVisibility);
            app.binding.ViewBindings.bindImageResource(this.iconImage, rowStatusIcon);
            app.binding.ViewBindings.bindAnimationVisible(this.iconImage, rowStatusAnimation);
            app.binding.ViewBindings.bindStrikeSpanText(this.strikeOddText, rowStrikeOdd);
            this.refundOddContainer.setVisibility(rowRefundOddVisibility);
            this.titleText.setVisibility(rowBankerViewVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, rowEventName);
            TextViewBindingAdapter.setText(this.detailText, rowMarketName);
            TextViewBindingAdapter.setText(this.valueText, rowMbc);
            app.binding.ViewBindings.bindBackgroundResource(this.valueText, rowMbcBg);
            TextViewBindingAdapter.setText(this.firstLabel, rowCustomScore);
            this.firstLabel.setVisibility(rowCustomScoreVisibility);
            TextViewBindingAdapter.setText(this.secondLabel, rowDate);
            this.secondLabel.setVisibility(rowDateVisibility);
            TextViewBindingAdapter.setText(this.thirdLabel, rowHalfScore);
            this.thirdLabel.setVisibility(rowHalfScoreVisibility);
            this.fourthLabel.setVisibility(rowOddVisibility);
            TextViewBindingAdapter.setText(this.fourthLabel, rowOdd);
            TextViewBindingAdapter.setText(this.fifthLabel, rowScore);
            TextViewBindingAdapter.setText(this.sixthLabel, rowMatchTime);
            this.sixthLabel.setVisibility(rowMatchTimeVisibility);
        }
        // The listener is attached only on a full rebind, because mCallback never changes and
        // reads its targets at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.seventhContainer.setOnClickListener(mCallback);
        }
    }
    // callback functions
    @Override
    public final void onIndexClicked(int index, android.view.View callbackArg_0) {
        // Reads row, position and listener when the click happens, so the values set most recently
        // are delivered even without a binding pass since. A null listener makes the click do
        // nothing.
        com.milavo.android.ui.views.list.models.CouponDetailEventListRow local_row = couponDetailEventRow;
        java.lang.Integer local_position = position;
        RowClickListener local_listener = listener;
        if (local_listener != null) {
            local_listener.onRowClick(callbackArg_0, local_row, local_position);
        }
    }
}
