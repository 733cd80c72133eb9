/*
 * Binds a SocialCouponRow, a list position and a RowClickListener to a coupon row layout of 22
 * mapped views. setRow(), setPosition() and setCallback() store their value, set a dirty bit,
 * notify and request a rebind, while property changes on the registered row arrive through
 * onFieldChange() and onChangeRow(). executeBindings() takes the pending bits and runs only the
 * getter groups and view writes whose masks they hit. Clicks on four views reach onIndexClicked()
 * through IndexedClickListener instances that carry a source id, and it forwards the current row
 * and position to the callback. Writes to mDirtyFlags inside methods happen under
 * synchronized(this).
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.ui.listeners.RowClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;
import com.milavo.android.R;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.social.SocialCouponRow;

/**
 * Binds a SocialCouponRow to the coupon row views. Each change sets a bit in mDirtyFlags, and executeBindings()
 * re-applies only the views whose mask includes a set bit. The bits are 0x1 whole row, 0x2
 * callback, 0x4 position, 0x8 photo and avatar placeholder, 0x10 status icon, 0x20 liked state,
 * 0x40 like count, and 0x80 full rebind.
 */
public class SocialCouponRowBinding2 extends SocialCouponBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives eventLayout and positionView slots 20 and 21 in the bindings array; the constructor
     * reads those two slots as its first and third super arguments.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's final invalidateAll() call narrows it to the full-rebind
     * bit 0x80.
     */
    public long mDirtyFlags = -1L;

    /**
     * The name suffixes are not bindings slots: mboundView0 is bindings[10] and mboundView15 is
     * bindings[2], as assigned in the constructor.
     */
    public final CustomFontText mboundView0;
    public final CustomFontText mboundView1;
    public final CustomFontText mboundView10;
    /**
     * mboundView11, mboundView18 and mboundView3 only have their visibility bound, from the
     * earning-holder, play-count and description visibility getters.
     */
    public final LinearLayout mboundView11;
    public final CustomFontText mboundView12;
    public final CustomFontText mboundView13;
    public final CustomFontText mboundView14;
    /**
     * In executeBindings(), mboundView15 receives the profile photo and mboundView16 the status
     * drawable.
     */
    public final CircularImageView mboundView15;
    public final ImageView mboundView16;
    public final LinearLayout mboundView18;
    public final CustomFontText mboundView19;
    public final CustomFontText mboundView2;
    public final RelativeLayout mboundView3;

    // listeners
    public final View.OnClickListener mCallback344;
    /**
     * Each callback is an IndexedClickListener with one source id: mCallback342 is 1 on
     * badgeLayout, 343 is 2 on rowLayout, 344 is 3 on valueText and 345 is 4 on titleText,
     * matching the constructor and the 0x80 block of executeBindings().
     */
    public final View.OnClickListener mCallback345;
    public final View.OnClickListener mCallback342;
    public final View.OnClickListener mCallback343;

    static {
        sViewsWithIds.put(R.id.eventLayout, 20);
        sViewsWithIds.put(R.id.positionView, 21);
    }

    public SocialCouponRowBinding2(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, and the three-argument constructor reads slots 0 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by setRow(), so other local field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRow((SocialCouponRow) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the notifyPropertyChanged ids of setRow(), setCallback() and
        // setPosition(). A value of the wrong type throws ClassCastException at the cast, and
        // unknown ids return false without storing anything.
        if (151 == variableId) {
            setRow((SocialCouponRow) variable);
        }
        else if (43 == variableId) {
            setCallback((RowClickListener) variable);
        }
        else if (177 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Maps the row's observable property ids to dirty flag bits.
    public final boolean onChangeRow(SocialCouponRow row, int fieldId) {
        // Field id 0 sets 0x1, the same bit setRow() sets, so every getter is re-read. Each other
        // id sets one narrow bit; for example, 122 sets 0x20, which only the like drawable and
        // color mask 0xa1 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown field ids set no bit and return false.
        return false;
    }

    /**
     * Bit 0x2 is in none of executeBindings()'s masks. The click handler reads mDetail when a click happens,
     * so a new callback works without touching the views.
     */
    public void setCallback(RowClickListener callback) {
        this.mDetail = callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * updateRegistration(0, row) moves observation from the previous row to this one, so
     * onChangeRow only hears the current row; a null row just drops the old registration.
     */
    public void setRow(SocialCouponRow row) {
        // Bit 0x1 is in every mask in executeBindings(), so setting a row re-reads every getter.
        updateRegistration(0, row);
        this.mRow = row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in none of executeBindings()'s masks. The position is read only by
     * onIndexClicked() at click time, so setting it alone changes no view.
     */
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * All four sources behave the same: 1 badgeLayout, 2 rowLayout, 3 valueText, 4 titleText.
     * Row, position and callback are read at click time. A null callback drops the click, while a
     * null row or position is passed on as is.
     */
    @Override
    public final void onIndexClicked(int sourceId, View view) {
        // The cases are listed in 3, 4, 1, 2 order but are independent; any other source id
        // matches no case and the click is ignored.
        switch(sourceId) {
            case 3: {
                SocialCouponRow row = mRow;
                Integer position = mPosition;
                RowClickListener callback = mDetail;
                if (callback != null) {
                    callback.onRowClick(view, row, position);
                }
            }
            break;
            case 4: {
                SocialCouponRow row = mRow;
                Integer position = mPosition;
                RowClickListener callback = mDetail;
                if (callback != null) {
                    callback.onRowClick(view, row, position);
                }
            }
            break;
            case 1: {
                SocialCouponRow row = mRow;
                Integer position = mPosition;
                RowClickListener callback = mDetail;
                if (callback != null) {
                    callback.onRowClick(view, row, position);
                }
            }
            break;
            case 2: {
                SocialCouponRow row = mRow;
                Integer position = mPosition;
                RowClickListener callback = mDetail;
                if (callback != null) {
                    callback.onRowClick(view, row, position);
                }
            }
            break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock lets a change that lands mid-pass set fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mRow is read once, so every getter in this pass works on the same row even if setRow()
        // runs meanwhile.
        SocialCouponRow row = mRow;
        // These two start initialized because the status branch below may skip assigning them;
        // when it does, the 0x91 apply block is skipped too.
        Drawable rowStatusIconDrawable = null;
        boolean rowStatusIcon = false;
        String rowTotalPlayedAmount;
        Drawable rowPlayCountDrawable;
        int rowTotalPlayedTextColor;
        int rowTotalPlayedLabelColor;
        int rowPlayCountHolderVisibility;
        int rowDescriptionHolderVisibility;
        int rowLikeTextColor;
        String rowCouponDescription;
        String rowCommentCount;
        int rowEarningTextColor;
        int rowAvatarPlaceHolder;
        String rowLikeCount;
        int rowEarningTextSize;
        String rowUserName;
        int rowButtonTextColor;
        int rowButtonBackground;
        String rowTotalOdd;
        int rowEarningHolderVisibility;
        String rowMultiCount;
        String rowPossibleEarnings;
        int rowMultiCountVisibility;
        int rowStatusIconVisibility;
        int rowPlayCountTextColor;
        int rowCommentCountVisibility;
        String rowProfilePhoto;
        String rowNumberOfPlays;
        String rowButtonText;
        String rowEarningAmount;
        String rowStartDate;
        Drawable rowTotalPlayedDrawable;
        Drawable rowLikeDrawable;

        // 0xf9 is every bit except 0x2 and 0x4. Example: after setPosition() alone, dirtyFlags is
        // 0x4 and the else branch runs. No apply mask below (0x81, 0x80, 0x89, 0x91, 0xa1, 0xc1)
        // shares a bit with 0x4, so no view is written.
        if ((0xf9L & dirtyFlags) != 0L) {
            // 0x81 means a new or changed row (0x1) or a full rebind (0x80); only then are the
            // plain text, color and visibility getters read, all in one group.
            long rowDirtyFlags = dirtyFlags & 0x81L;
            if (rowDirtyFlags != 0L) {
                boolean rowCommendable;
                boolean rowLostCoupon;
                boolean rowPlayCountVisibility;
                boolean rowDescriptionVisibility;
                boolean rowStatusVisibility;
                if (row != null) {
                    // read row.couponDescription
                    rowCouponDescription = row.getCouponDescription();
                    // read row.commentCount
                    rowCommentCount = row.getCommentCount();
                    // read row.commendable
                    rowCommendable = row.getCommendable();
                    // read row.earningTextColor
                    rowEarningTextColor = row.getEarningTextColor();
                    // read row.lostCoupon
                    rowLostCoupon = row.getLostCoupon();
                    // read row.totalPlayedAmount
                    rowTotalPlayedAmount = row.getTotalPlayedAmount();
                    // read row.playCountVisibility
                    rowPlayCountVisibility = row.getPlayCountVisibility();
                    // read row.descriptionVisibility
                    rowDescriptionVisibility = row.getDescriptionVisibility();
                    // read row.earningTextSize
                    rowEarningTextSize = row.getEarningTextSize();
                    // read row.userName
                    rowUserName = row.getUserName();
                    // read row.buttonTextColor
                    rowButtonTextColor = row.getButtonTextColor();
                    // read row.startDate
                    rowStartDate = row.getStartDate();
                    // read row.numberOfPlays
                    rowNumberOfPlays = row.getNumberOfPlays();
                    // read row.buttonBackground
                    rowButtonBackground = row.getButtonBackground();
                    // read row.buttonText
                    rowButtonText = row.getButtonText();
                    // read row.totalOdd
                    rowTotalOdd = row.getTotalOdd();
                    // read row.statusVisibility
                    rowStatusVisibility = row.getStatusVisibility();
                    // read row.amount
                    rowEarningAmount = row.getAmount();
                    // read row.earningHolderVisibility
                    rowEarningHolderVisibility = row.getEarningHolderVisibility();
                    // read row.multiCount
                    rowMultiCount = row.getMultiCount();
                    // read row.possibleEarnings
                    rowPossibleEarnings = row.getPossibleEarnings();
                    // read row.multiCountVisibility
                    rowMultiCountVisibility = row.getMultiCountVisibility();
                } else {
                    // A null row leaves strings null, ints 0 and flags false, so the derived
                    // values below take their false branches.
                    rowCouponDescription = null;
                    rowCommentCount = null;
                    rowTotalPlayedAmount = null;
                    rowUserName = null;
                    rowStartDate = null;
                    rowNumberOfPlays = null;
                    rowButtonText = null;
                    rowTotalOdd = null;
                    rowEarningAmount = null;
                    rowMultiCount = null;
                    rowPossibleEarnings = null;
                    rowCommendable = false;
                    rowEarningTextColor = 0;
                    rowLostCoupon = false;
                    rowPlayCountVisibility = false;
                    rowDescriptionVisibility = false;
                    rowEarningTextSize = 0;
                    rowButtonTextColor = 0;
                    rowButtonBackground = 0;
                    rowStatusVisibility = false;
                    rowEarningHolderVisibility = 0;
                    rowMultiCountVisibility = 0;
                }
                // The ORs below and in the like and status branches set bits above 0x80 in the
                // local copy only; mDirtyFlags is not touched.
                if (rowDirtyFlags != 0L) {
                    dirtyFlags |= rowCommendable ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    dirtyFlags |= rowLostCoupon ? 570468352L : 285234176L;
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    dirtyFlags |= rowPlayCountVisibility ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    dirtyFlags |= rowDescriptionVisibility ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    dirtyFlags |= rowStatusVisibility ? 131072L : 65536L;
                }
                // Example: lostCoupon true picks the loser drawables and white text on
                // mboundView19, mboundView2 and rightText, while false or a null row picks the
                // plain drawables and black. Each drawable and color is resolved through the
                // context of the view it is set on.
                rowCommentCountVisibility = rowCommendable ? View.VISIBLE : View.GONE;
                rowTotalPlayedDrawable = AppCompatResources.getDrawable(mboundView19.getContext(), rowLostCoupon ? R.drawable.ic_total_played_loser : R.drawable.ic_total_played);
                rowTotalPlayedTextColor = ViewDataBinding.getColorFromResource(mboundView19, rowLostCoupon ? R.color.white : R.color.black);
                rowPlayCountDrawable = AppCompatResources.getDrawable(rightText.getContext(), rowLostCoupon ? R.drawable.ic_play_count_loser : R.drawable.ic_play_count);
                rowTotalPlayedLabelColor = ViewDataBinding.getColorFromResource(mboundView2, rowLostCoupon ? R.color.white : R.color.black);
                rowPlayCountTextColor = ViewDataBinding.getColorFromResource(rightText, rowLostCoupon ? R.color.white : R.color.black);
                // Boolean visibility getters become View.VISIBLE or View.GONE here, while the int
                // visibility getters are passed to the views as read.
                rowPlayCountHolderVisibility = rowPlayCountVisibility ? View.VISIBLE : View.GONE;
                rowDescriptionHolderVisibility = rowDescriptionVisibility ? View.VISIBLE : View.GONE;
                rowStatusIconVisibility = rowStatusVisibility ? View.VISIBLE : View.GONE;
            } else {
                // These are defaults for when neither 0x1 nor 0x80 is set; the 0x81 apply block
                // that would read them is guarded by the same bits and is skipped.
                rowTotalPlayedDrawable = null;
                rowPlayCountDrawable = null;
                rowCouponDescription = null;
                rowCommentCount = null;
                rowTotalPlayedAmount = null;
                rowUserName = null;
                rowStartDate = null;
                rowNumberOfPlays = null;
                rowButtonText = null;
                rowTotalOdd = null;
                rowEarningAmount = null;
                rowMultiCount = null;
                rowPossibleEarnings = null;
                rowTotalPlayedTextColor = 0;
                rowTotalPlayedLabelColor = 0;
                rowPlayCountTextColor = 0;
                rowPlayCountHolderVisibility = 0;
                rowDescriptionHolderVisibility = 0;
                rowCommentCountVisibility = 0;
                rowEarningTextColor = 0;
                rowEarningTextSize = 0;
                rowButtonTextColor = 0;
                rowButtonBackground = 0;
                rowEarningHolderVisibility = 0;
                rowMultiCountVisibility = 0;
                rowStatusIconVisibility = 0;
            }
            // Photo and placeholder are read on 0x1, 0x8 or 0x80; with a null row the placeholder
            // is 0 and the photo null.
            if ((dirtyFlags & 0x89L) != 0L && row != null) {
                // read row.profilePhoto
                rowProfilePhoto = row.getProfilePhoto();
                // read row.avatarPlaceHolder
                rowAvatarPlaceHolder = row.getAvatarPlaceHolder();
            } else {
                rowProfilePhoto = null;
                rowAvatarPlaceHolder = 0;
            }
            // read row.likeCount
            rowLikeCount = (dirtyFlags & 0xc1L) != 0L && row != null ? row.getLikeCount() : null;
            // 0xa1 covers the liked state: a liked row gets ic_like and colorAccent on titleText,
            // while an unliked or null row gets ic_like_line and gray_light. The like count above
            // is read separately, on 0xc1.
            long likedDirtyFlags = dirtyFlags & 0xa1L;
            if (likedDirtyFlags != 0L) {
                boolean rowIsLiked;
                if (row != null) {
                    // read row.isLiked
                    rowIsLiked = row.isLiked();
                } else {
                    rowIsLiked = false;
                }
                if (likedDirtyFlags != 0L) {
                    dirtyFlags |= rowIsLiked ? 2147484160L : 1073742080L;
                }
                rowLikeDrawable = AppCompatResources.getDrawable(titleText.getContext(), rowIsLiked ? R.drawable.ic_like : R.drawable.ic_like_line);
                rowLikeTextColor = ViewDataBinding.getColorFromResource(titleText, rowIsLiked ? R.color.colorAccent : R.color.gray_light);
            } else {
                rowLikeDrawable = null;
                rowLikeTextColor = 0;
            }
            // 0x91 covers the status icon: statusIcon true picks sc_calendar for mboundView16, and
            // false or a null row picks ic_stop.
            long statusDirtyFlags = dirtyFlags & 0x91L;
            if (statusDirtyFlags != 0L) {
                if (row != null) {
                    // read row.statusIcon
                    rowStatusIcon = row.getStatusIcon();
                }
                if (statusDirtyFlags != 0L) {
                    dirtyFlags |= rowStatusIcon ? 134217728L : 67108864L;
                }
                rowStatusIconDrawable = AppCompatResources.getDrawable(mboundView16.getContext(), rowStatusIcon ? R.drawable.sc_calendar : R.drawable.ic_stop);
            }
        } else {
            // Reached when only 0x2, 0x4 or nothing is pending, and every apply block below then
            // stays skipped.
            rowCommentCount = null;
            rowNumberOfPlays = null;
            rowCouponDescription = null;
            rowPlayCountDrawable = null;
            rowTotalOdd = null;
            rowEarningAmount = null;
            rowPossibleEarnings = null;
            rowMultiCount = null;
            rowStartDate = null;
            rowProfilePhoto = null;
            rowUserName = null;
            rowButtonText = null;
            rowTotalPlayedAmount = null;
            rowTotalPlayedDrawable = null;
            rowLikeDrawable = null;
            rowLikeCount = null;
            rowPlayCountTextColor = 0;
            rowCommentCountVisibility = 0;
            rowMultiCountVisibility = 0;
            rowEarningTextSize = 0;
            rowEarningTextColor = 0;
            rowStatusIconVisibility = 0;
            rowPlayCountHolderVisibility = 0;
            rowTotalPlayedTextColor = 0;
            rowTotalPlayedLabelColor = 0;
            rowDescriptionHolderVisibility = 0;
            rowButtonTextColor = 0;
            rowButtonBackground = 0;
            rowAvatarPlaceHolder = 0;
            rowLikeTextColor = 0;
            rowStatusIconDrawable = null;
            rowEarningHolderVisibility = 0;
        }
        // Applies all values from the 0x81 getter group. The photo, status drawable and like
        // fields have separate blocks, so a narrow change such as 0x40 leaves these views alone.
        if ((dirtyFlags & 0x81L) != 0L) {
            // leftText shows the comment count and is set to View.GONE when the row is not
            // commendable.
            TextViewBindingAdapter.setText(leftText, rowCommentCount);
            leftText.setVisibility(rowCommentCountVisibility);
            TextViewBindingAdapter.setDrawableEnd(rightText, rowPlayCountDrawable);
            TextViewBindingAdapter.setDrawableRight(rightText, rowPlayCountDrawable);
            // rightText holds the number of plays; its drawable and color follow lostCoupon, and
            // its holder mboundView18 follows playCountVisibility.
            TextViewBindingAdapter.setText(rightText, rowNumberOfPlays);
            rightText.setTextColor(rowPlayCountTextColor);
            // The numbered views take these values: mboundView0 the description, mboundView1 the
            // total odd, mboundView10 the amount, mboundView12 the possible earnings, mboundView13
            // the multi count, mboundView14 the start date and mboundView19 the total played
            // amount.
            TextViewBindingAdapter.setText(mboundView0, rowCouponDescription);
            TextViewBindingAdapter.setText(mboundView1, rowTotalOdd);
            TextViewBindingAdapter.setText(mboundView10, rowEarningAmount);
            mboundView11.setVisibility(rowEarningHolderVisibility);
            ViewBindings.bindTextColorResource(mboundView12, rowEarningTextColor);
            ViewBindings.bindTextSize(mboundView12, rowEarningTextSize);
            TextViewBindingAdapter.setText(mboundView12, rowPossibleEarnings);
            TextViewBindingAdapter.setText(mboundView13, rowMultiCount);
            mboundView13.setVisibility(rowMultiCountVisibility);
            TextViewBindingAdapter.setText(mboundView14, rowStartDate);
            // The status icon's visibility is set here under 0x81, so a change with only 0x10
            // updates the drawable below but not whether the icon shows.
            mboundView16.setVisibility(rowStatusIconVisibility);
            mboundView18.setVisibility(rowPlayCountHolderVisibility);
            TextViewBindingAdapter.setDrawableEnd(mboundView19, rowTotalPlayedDrawable);
            TextViewBindingAdapter.setDrawableRight(mboundView19, rowTotalPlayedDrawable);
            TextViewBindingAdapter.setText(mboundView19, rowTotalPlayedAmount);
            mboundView19.setTextColor(rowTotalPlayedTextColor);
            mboundView2.setTextColor(rowTotalPlayedLabelColor);
            mboundView3.setVisibility(rowDescriptionHolderVisibility);
            // subtitleText carries the button text, color and background. The user name itself
            // goes to valueText.
            ViewBindings.bindTextColorResource(subtitleText, rowButtonTextColor);
            ViewBindings.bindBackgroundResource(subtitleText, rowButtonBackground);
            TextViewBindingAdapter.setText(subtitleText, rowButtonText);
            TextViewBindingAdapter.setText(valueText, rowUserName);
        }
        // Listeners are attached only on a full rebind, that is, the constructor's pass and passes
        // after invalidateAll(). They read row, position and callback at click time, so setRow()
        // needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0L) {
            rowLayout.setOnClickListener(mCallback343);
            badgeLayout.setOnClickListener(mCallback342);
            titleText.setOnClickListener(mCallback345);
            valueText.setOnClickListener(mCallback344);
        }
        // The circular image gets the photo and placeholder together, and only bits 0x1, 0x8 and
        // 0x80 re-run it.
        if ((dirtyFlags & 0x89L) != 0L) {
            ViewBindings.bindCircularImage(mboundView15, rowProfilePhoto, rowAvatarPlaceHolder);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView16, rowStatusIconDrawable);
        }
        // titleText gets its like drawable and color from 0xa1 and its text from 0xc1, so a
        // like-count change alone leaves the drawable untouched.
        if ((dirtyFlags & 0xa1L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(titleText, rowLikeDrawable);
            TextViewBindingAdapter.setDrawableLeft(titleText, rowLikeDrawable);
            titleText.setTextColor(rowLikeTextColor);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(titleText, rowLikeCount);
        }
    }

    /**
     * True while any bit is pending, including 0x2 or 0x4, which executeBindings() never turns into view
     * updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any pending bits with 0x80. That bit is in every apply mask, so the next executeBindings()
     * rewrites every view and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Passes 1 as the observable slot count, matching setRow()'s registration at slot 0.
     * bindings[20] and bindings[21] are the slots sViewsWithIds gave eventLayout and positionView.
     */
    public SocialCouponRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[20]
            , (CustomFontText) bindings[17]
            , (CustomFontText) bindings[21]
            , (CustomFontText) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (CustomFontText) bindings[16]
            , (CustomFontText) bindings[15]
            , (CustomFontText) bindings[4]
            );
        // Tags on the bound views are reset to null once each view is held in a field.
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.rowLayout.setTag(null);
        this.mboundView0 = (CustomFontText) bindings[10];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontText) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView10 = (CustomFontText) bindings[12];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[13];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomFontText) bindings[14];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomFontText) bindings[18];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CustomFontText) bindings[19];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CircularImageView) bindings[2];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[3];
        this.mboundView16.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[5];
        this.mboundView18.setTag(null);
        this.mboundView19 = (CustomFontText) bindings[6];
        this.mboundView19.setTag(null);
        this.mboundView2 = (CustomFontText) bindings[8];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[9];
        this.mboundView3.setTag(null);
        this.badgeLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        // setRootTag attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback344 = new IndexedClickListener(this, 3);
        // These source ids are the cases handled in onIndexClicked.
        mCallback345 = new IndexedClickListener(this, 4);
        // The listeners are final fields set before invalidateAll(), so the 0x80 pass that
        // attaches them never sees null.
        mCallback342 = new IndexedClickListener(this, 1);
        mCallback343 = new IndexedClickListener(this, 2);
        // Leaves only 0x80 pending, so the first executeBindings() fills every view.
        invalidateAll();
    }
}
