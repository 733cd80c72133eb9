/*
 * Binds one coupon event row to a CouponEventListRow model. setRow observes the model at local
 * slot 0, and each change to one of its properties arrives through onFieldChange and
 * onRowFieldChanged, which set a dirty bit. executeBindings later takes and clears those bits
 * under the lock and rewrites only the views whose bits are set. Eight IndexedClickListener
 * instances are attached once and report their index to onIndexClicked, which forwards the click
 * to one of three handlers on the current model.
 */
package app.ui.binding;

import app.resources3.IdResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.CouponEventListRow;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;

public class CouponEventRowBinding extends CouponEventListRowBinding implements IndexedClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Only slots 16 to 20 are looked up by id; the other slots among the 21 are resolved by
     * mapBindings without an entry in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.couponEventFirstView, 16);
        sViewsWithIds.put(IdResources.couponEventSecondView, 17);
        sViewsWithIds.put(IdResources.couponEventFirstLayout, 18);
        sViewsWithIds.put(IdResources.couponEventSecondLayout, 19);
        sViewsWithIds.put(IdResources.couponEventThirdView, 20);
    }

    /**
     * Each callback is attached to one view in the 0x10 pass of executeBindings: 1 to
     * cancelButton, 2 to rightContainer, 3 to leftContainer, 4 to badgeText, 5 to subtitleText, 6
     * to centerLayout, 7 to iconView and 8 to container.
     */
    public final android.view.View.OnClickListener mCallback5;

    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces this value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public final android.view.View.OnClickListener mCallback4;

    public final android.view.View.OnClickListener mCallback8;

    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;

    public CouponEventRowBinding(final DataBindingComponent bindingComponent, final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the row registered in setRow, is observed, so changes reported for any
        // other slot are refused.
        if (localFieldId != 0)
            return false;
        return onRowFieldChanged((CouponEventListRow) object, fieldId);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Variable id 151 goes to setRow, and a value of another type fails the cast. Any other id
        // returns false to report it unhandled.
        if (151 == variableId) {
            setRow((CouponEventListRow) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Turns a model property id into a dirty bit: 0 sets 0x1, 179 sets 0x2, 180 sets 0x4 and 131
     * sets 0x8. Returning true lets the base class schedule a rebind. Unknown ids return false and
     * leave the flags unchanged, so no rebind follows.
     */
    public final boolean onRowFieldChanged(final CouponEventListRow object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 179) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setRow(final CouponEventListRow row) {
        // Registers the new row at slot 0 before storing it, so property changes on it reach
        // onFieldChange; this replaces whatever row was registered at that slot before.
        updateRegistration(0, row);
        this.mItem = row;
        synchronized (this) {
            // 0x1 is part of every model-driven mask that executeBindings tests, so a new row
            // rebinds all model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceView, View view) {
        // mItem is read at click time, so a click always acts on the row bound now, and with no
        // row bound the click is ignored. Indices 1, 3 and 5 call onBankerClicked, 2 and 4 call
        // onEventNameClicked, and 6, 7 and 8 call onRemoveClicked.
        switch (sourceView) {
            case 1: {
                CouponEventListRow row = mItem;
                if (row != null) {
                    row.onBankerClicked(view);
                }
                break;
            }
            case 2: {
                CouponEventListRow row = mItem;
                if (row != null) {
                    row.onEventNameClicked(view);
                }
                break;
            }
            case 3: {
                CouponEventListRow row = mItem;
                if (row != null) {
                    row.onBankerClicked(view);
                }
                break;
            }
            case 4: {
                CouponEventListRow row = mItem;
                if (row != null) {
                    row.onEventNameClicked(view);
                }
                break;
            }
            case 5: {
                CouponEventListRow row = mItem;
                if (row != null) {
                    row.onBankerClicked(view);
                }
                break;
            }
            case 6: {
                CouponEventListRow row = mItem;
                if (row != null) {
                    row.onRemoveClicked();
                }
                break;
            }
            case 7: {
                CouponEventListRow row = mItem;
                if (row != null) {
                    row.onRemoveClicked();
                }
                break;
            }
            case 8: {
                CouponEventListRow row = mItem;
                if (row != null) {
                    row.onRemoveClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String eventName = null;
        synchronized (this) {
            // The snapshot and the reset happen inside one lock, so a bit set by another thread
            // after this point starts the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default. With a null row the views below get null text, false
        // states and zero resources, the left icon and extraText are GONE, the badge icon is
        // INVISIBLE and the locked layout stays GONE.
        CouponEventListRow row = mItem;
        boolean previousOddVisibility = false;
        String previousOdd = null;
        int previousOddViewVisibility = 0;
        SpannableString marketName = null;
        boolean banker = false;
        int leftIconVisibility = 0;
        String sportIconUrl = null;
        String mbc = null;
        int mbcBg = 0;
        boolean live = false;
        int visible = 0;
        String odd = null;
        int actualPreviousOddImage = 0;
        boolean locked = false;
        int lockedVisibility = View.GONE;
        // 0x1f covers all five bits, and inside it each block reads only the properties its views
        // need. For example, if only property 180 changed, dirtyFlags is 0x4, so only the 0x15
        // block reads the previous-odd visibility, and further down only the visibility of
        // badgeIcon and extraText is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (row != null) {
                    previousOddVisibility = row.getPreviousOddVisibility();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (previousOddVisibility) {
                        dirtyFlags |= 0x440L;
                    } else {
                        dirtyFlags |= 0x220L;
                    }
                }
                // The badge icon turns INVISIBLE and keeps its space, while extraText turns GONE
                // and gives its space up.
                previousOddViewVisibility = previousOddVisibility ? View.VISIBLE : View.INVISIBLE;
                visible = previousOddVisibility ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (row != null) {
                    // read row.eventName
                    eventName = row.getEventName();
                    // read row.banker
                    banker = row.isBanker();
                    // read row.mbc
                    mbc = row.getMbc();
                    // read row.previousOdd
                    previousOdd = row.getPreviousOdd();
                    // read row.marketName
                    marketName = row.getMarketName();
                    // read row.sportIcon
                    sportIconUrl = row.getSportIcon();
                    // read row.mbcBg
                    mbcBg = row.getMbcBg();
                    // read row.odd
                    odd = row.getOdd();
                    // read row.live
                    live = row.isLive();
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (live) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                leftIconVisibility = live ? View.VISIBLE : View.GONE;
            }
            // 0x19 combines a new row, property 131 and the full refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                if (row != null) {
                    locked = row.getLocked();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (locked) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // outerLayout is shown only for a locked row; otherwise it keeps the GONE default.
                if (locked) {
                    lockedVisibility = View.VISIBLE;
                }
            }
            // 0x13 combines a new row, property 179 and the full refresh. The image resource stays
            // 0 when no row is bound.
            if ((dirtyFlags & 0x13L) != 0) {
                if (row != null) {
                    actualPreviousOddImage = row.getPreviousOddImage();
                }
            }
        }
        // Texts, the banker selection, the live icon, the sport icon and the subtitle background
        // change only with a new row or a full refresh; properties 179, 180 and 131 never rewrite
        // them.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindings.bindSelected(this.cancelButton, banker);
            this.leftIcon.setVisibility(leftIconVisibility);
            ViewBindings.bindImageUrl(this.rightIcon, sportIconUrl);
            TextViewBindingAdapter.setText(this.badgeText, eventName);
            TextViewBindingAdapter.setText(this.titleText, marketName);
            ViewBindings.bindBackgroundResource(this.subtitleText, mbcBg);
            TextViewBindingAdapter.setText(this.subtitleText, mbc);
            TextViewBindingAdapter.setText(this.valueText, odd);
            TextViewBindingAdapter.setText(this.extraText, previousOdd);
        }
        // Only invalidateAll() sets 0x10, so the listeners are attached on the initial pass and never
        // reattached.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback7);
            this.container.setOnClickListener(mCallback8);
            this.leftContainer.setOnClickListener(mCallback3);
            this.rightContainer.setOnClickListener(mCallback2);
            this.centerLayout.setOnClickListener(mCallback6);
            this.badgeText.setOnClickListener(mCallback4);
            this.subtitleText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindings.bindImageResource(this.badgeIcon, actualPreviousOddImage);
        }
        // Depends on property 180, a new row or a full refresh. extraText gets its text in the
        // 0x11 block and its visibility here.
        if ((dirtyFlags & 0x15L) != 0) {
            this.badgeIcon.setVisibility(previousOddViewVisibility);
            this.extraText.setVisibility(visible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.outerLayout.setVisibility(lockedVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than adding to them. Every mask in executeBindings
            // includes 0x10, so a single pass redraws all views and attaches the listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public CouponEventRowBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count 1 matches the single observed slot used by setRow. The indexed
        // entries pass the 21 mapped slots in the order the base class constructor expects.
        super(bindingComponent, root, 1
                , (CustomFontButton) bindings[1]
                , (AppCompatImageView) bindings[13]
                , (LinearLayout) bindings[15]
                , (View) bindings[16]
                , (View) bindings[17]
                , (View) bindings[20]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[19]
                , (RelativeLayout) bindings[12]
                , (ConstraintLayout) bindings[14]
                , (AppCompatTextView) bindings[4]
                , (CustomFontText) bindings[8]
                , (CustomFontText) bindings[7]
                , (CustomFontText) bindings[10]
                , (CustomFontText) bindings[11]
        );
        // Each view's tag is cleared once it is held in a field. setRootTag then links this
        // binding to its root view.
        this.cancelButton.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.centerLayout.setTag(null);
        this.outerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() so the 0x10 pass in executeBindings() attaches non-null listeners. Each carries its
        // own index, matching a case in onIndexClicked.
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback8 = new IndexedClickListener(this, 8);
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback7 = new IndexedClickListener(this, 7);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 3);
        invalidateAll();
    }
}
