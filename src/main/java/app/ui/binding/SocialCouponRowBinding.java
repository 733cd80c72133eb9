/*
 * Fills one social coupon row from a SocialCouponEventRow: texts, a status icon, live and banker
 * indicators, and an odd background and text colour on titleText that depend on whether the odd is
 * selected. The row is also observed in local slot 0, so a change it reports marks the row bits
 * again without another call to setRow. Position and handler are only stored; they are read back
 * when container or titleText is clicked, and both clicks go to the handler's onRowClick.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import app.ui.listeners.RowClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.social.SocialCouponEventRow;

import app.binding.ViewBindings;
import app.resources3.ColorResources;
import app.resources3.DrawableResources;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;

/**
 * Binds one social coupon event row. Each setter and row change marks bits in mDirtyFlags, and executeBindings()
 * rewrites only the views those bits cover.
 */
public class SocialCouponRowBinding extends SocialCouponEventBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * detailText4 is the only id-only view. It sits in slot 11, and executeBindings() never writes
     * to it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.detailText4, 11);
    }

    // views
    public final CustomFontText scoreText;

    public final CustomIconButton liveButton;
    // listeners
    public final View.OnClickListener selectedClickListener;
    public final View.OnClickListener eventClickListener;

    /**
     * Ids 151, 177 and 43 go to setRow, setPosition and setHandler; any other id returns false. A
     * value of the wrong type throws ClassCastException at the cast, while null passes every cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((SocialCouponEventRow) variable);
        }
        else if (177 == variableId) {
            setPosition((Integer) variable);
        }
        else if (43 == variableId) {
            setHandler((RowClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is kept in imageRequest, and both click callbacks read it at click time. Bit 0x4
     * is in none of the masks executeBindings() tests, so setting it changes no view.
     */
    public void setHandler(RowClickListener Handler) {
        this.imageRequest = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * The row goes into local field slot 0, which onFieldChange() sends to onChangeRowFlag. Bit 0x1 refreshes
     * every row-derived text, icon and visibility.
     */
    public void setRow(SocialCouponEventRow Row) {
        updateRegistration(0, Row);
        this.eventRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * The position is kept in colorRes and read only when a click is forwarded. Bit 0x2 is in none
     * of the masks executeBindings() tests, so a new position refreshes no view. A null Integer is
     * stored as is.
     */
    public void setPosition(Integer Position) {
        this.colorRes = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Only slot 0, the row, is observed; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowFlag((SocialCouponEventRow) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks the whole row dirty (0x1). Field 202 sets only 0x8, which executeBindings() handles through
     * 0x19: only the odd background and text colour are recomputed, not the texts. Other fields
     * return false.
     */
    public final boolean onChangeRowFlag(SocialCouponEventRow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // leaves its bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The row is read once, so every getter below runs on the same instance.
        SocialCouponEventRow row = eventRow;
        // These three get initial values because some branches below leave them unassigned. A
        // rowBanker that stays null unboxes to false.
        Boolean rowBanker = null;
        String rowScore = null;
        String rowMbc = null;
        boolean rowSelectedOdd = false;
        SpannableString rowTitle;
        String rowSubtitle;
        String rowHalfScore;
        Drawable oddBackground;
        String rowOdd;
        int bankerVisibility;
        String rowDate;
        int rowHalfScoreVisibility;
        boolean rowStatusAnimation;
        int rowStatusIcon;
        int liveVisibility;
        int rowMbcBgDrawable;
        int oddTextColor;

        if ((dirtyFlags & 0x19L) != 0) {
            // Bit 0x8 on its own leaves this at zero. A change to field 202 alone therefore skips
            // every getter below and keeps the current texts.
            long rowDirtyFlags = dirtyFlags & 0x11L;
            if (rowDirtyFlags != 0) {
                boolean rowLive;
                // With a null row every text is null and every int is 0. detailText1 therefore gets
                // visibility 0, which is View.VISIBLE.
                if (row != null) {
                    rowScore = row.getScore();
                    rowSubtitle = row.getEventName();
                    rowTitle = row.getMarketName();
                    rowHalfScoreVisibility = row.getHalfScoreVisibility();
                    rowBanker = row.getBanker();
                    rowMbc = row.getMbc();
                    rowStatusAnimation = row.statusAnimation();
                    rowHalfScore = row.getHalfScore();
                    rowDate = row.getDate();
                    rowMbcBgDrawable = row.getMbcBgDrawable();
                    rowOdd = row.getOdd();
                    rowLive = row.getLive();
                    rowStatusIcon = row.getStatusIcon();
                } else {
                    rowScore = null;
                    rowSubtitle = null;
                    rowTitle = null;
                    rowMbc = null;
                    rowHalfScore = null;
                    rowDate = null;
                    rowOdd = null;
                    rowHalfScoreVisibility = 0;
                    rowStatusAnimation = false;
                    rowMbcBgDrawable = 0;
                    rowLive = false;
                    rowStatusIcon = 0;
                }
                if (rowDirtyFlags != 0) {
                    if(rowLive) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Worked case: a banker value of true gives joinButton View.VISIBLE, while false
                // or null gives View.INVISIBLE, which keeps its space. A false live value instead
                // gives liveButton View.GONE.
                boolean banker = ViewDataBinding.safeUnbox(rowBanker);
                // read row.live ? View.VISIBLE : View.GONE
                liveVisibility = ((rowLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0x11L) != 0) {
                    if(banker) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read row.banker ? View.VISIBLE : View.INVISIBLE
                bankerVisibility = ((banker) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            } else {
                rowSubtitle = null;
                rowTitle = null;
                rowHalfScore = null;
                rowDate = null;
                rowOdd = null;
                bankerVisibility = 0;
                liveVisibility = 0;
                rowHalfScoreVisibility = 0;
                rowStatusAnimation = false;
                rowMbcBgDrawable = 0;
                rowStatusIcon = 0;
            }
                // selectedOdd is read on any 0x19 pass, including a change to field 202 alone.
                // With a null row it stays false, and the unselected drawable and colour are used.
                if (row != null) {
                    // read row.selectedOdd
                    rowSelectedOdd = row.getSelectedOdd();
                }
            if ((dirtyFlags & 0x19L) != 0) {
                if(rowSelectedOdd) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
            Context context;
            int backgroundRes;
            // Both branches take the context of titleText and differ only in the drawable
            // resource. The text colour is chosen by the same flag just below.
            if (rowSelectedOdd) {
                context = this.titleText.getContext();
                backgroundRes = DrawableResources.selectedOddBackground;
            } else {
                context = this.titleText.getContext();
                backgroundRes = DrawableResources.oddBackground;
            }
            oddBackground = AppCompatResources.getDrawable(context, backgroundRes);
            oddTextColor = ViewDataBinding.getColorFromResource(this.titleText, rowSelectedOdd ? ColorResources.selectedOddTextColor : ColorResources.oddTextColor);
        } else {
            rowOdd = null;
            rowHalfScore = null;
            rowDate = null;
            rowSubtitle = null;
            rowTitle = null;
            rowHalfScoreVisibility = 0;
            oddTextColor = 0;
            rowStatusIcon = 0;
            rowStatusAnimation = false;
            rowMbcBgDrawable = 0;
            liveVisibility = 0;
            bankerVisibility = 0;
            oddBackground = null;
        }
        // Writes all row-derived views together; a null row writes null texts and a status icon of
        // 0. The market name goes to detailText2, the odd to titleText, and the event name to
        // subtitleText.
        if ((dirtyFlags & 0x11L) != 0) {
            this.joinButton.setVisibility(bankerVisibility);
            ViewBindings.bindImageResource(this.imageView, rowStatusIcon);
            ViewBindings.bindAnimationVisible(this.imageView, rowStatusAnimation);
            ViewBindings.bindBackgroundResource(this.scoreText, rowMbcBgDrawable);
            TextViewBindingAdapter.setText(this.scoreText, rowMbc);
            this.liveButton.setVisibility(liveVisibility);
            TextViewBindingAdapter.setText(this.titleText, rowOdd);
            TextViewBindingAdapter.setText(this.subtitleText, rowSubtitle);
            TextViewBindingAdapter.setText(this.detailText1, rowHalfScore);
            this.detailText1.setVisibility(rowHalfScoreVisibility);
            TextViewBindingAdapter.setText(this.detailText2, rowTitle);
            TextViewBindingAdapter.setText(this.detailText3, rowScore);
            TextViewBindingAdapter.setText(this.detailText5, rowDate);
        }
        // 0x10 is set only by invalidateAll() and the initial all-ones value, so both click listeners are
        // attached once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(eventClickListener);
            this.titleText.setOnClickListener(selectedClickListener);
        }
        // Runs after the listener block and touches titleText only, so a change to the selected
        // odd restyles just that one view.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, oddBackground);
            this.titleText.setTextColor(oddTextColor);
        }
    }
    /**
     * sourceId 1 comes from container and 2 from titleText, matching the ids given in the
     * constructor. Both call onRowClick with the row and position current at click time. With no
     * handler the click is dropped.
     */
    @Override
    public final void onIndexClicked(int sourceId , android.view.View callbackArg_0) {
            // A sourceId other than 1 or 2 matches no case and is ignored.
            switch(sourceId) {
                case 1: {
                    SocialCouponEventRow eventRow = this.eventRow;
                    java.lang.Integer colorRes = this.colorRes;
                    boolean imageRequestJavaLangObjectNull = false;
                    RowClickListener imageRequest = this.imageRequest;


                    imageRequestJavaLangObjectNull = (imageRequest) != (null);
                        if (imageRequestJavaLangObjectNull) {

                            imageRequest.onRowClick(callbackArg_0, eventRow, colorRes);
                        }
                    break;
                }
                case 2: {
                    SocialCouponEventRow myEventRow = this.eventRow;
                    java.lang.Integer rowClickListenerColorRes = this.colorRes;
                    boolean myImageRequestJavaLangObjectNull = false;
                    RowClickListener myImageRequest = this.imageRequest;


                    myImageRequestJavaLangObjectNull = (myImageRequest) != (null);
                        if (myImageRequestJavaLangObjectNull) {

                            myImageRequest.onRowClick(callbackArg_0, myEventRow, rowClickListenerColorRes);
                        }
                    break;
                }
            }
    }
    // dirty flags: 0x1 row, 0x2 position, 0x4 handler, 0x8 row field 202, 0x10 listeners
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Replaces all pending bits with 0x10. That bit passes every mask executeBindings() tests
     * (0x19, 0x11 and 0x10), so the next pass rewrites every view and attaches both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }


    /**
     * Any set bit counts as pending, including 0x2 and 0x4, which change no view.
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
     * Maps the 12 view slots from root and delegates to the array constructor.
     */
    public SocialCouponRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 matches the single observed slot handled in onFieldChange().
     */
    public SocialCouponRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All twelve slots are used: ten go to the superclass, and slots 1 and 3 become scoreText
        // and liveButton below. Each cast throws ClassCastException if the view type differs.
        super(bindingComponent, root, 1
            , (com.milavo.android.ui.views.CustomFontButton) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.milavo.android.ui.views.CustomFontText) bindings[7]
            , (com.milavo.android.ui.views.CustomFontText) bindings[2]
            , (com.milavo.android.ui.views.CustomFontText) bindings[10]
            , (com.milavo.android.ui.views.CustomFontText) bindings[6]
            , (com.milavo.android.ui.views.CustomFontText) bindings[9]
            , (com.milavo.android.ui.views.CustomFontText) bindings[11]
            , (com.milavo.android.ui.views.CustomFontText) bindings[4]
            );
        // Tags are cleared on every view that executeBindings() writes to or attaches a listener
        // to.
        this.joinButton.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.scoreText = (com.milavo.android.ui.views.CustomFontText) bindings[1];
        this.scoreText.setTag(null);
        this.liveButton = (com.milavo.android.ui.views.CustomIconButton) bindings[3];
        this.liveButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText1.setTag(null);
        this.detailText2.setTag(null);
        this.detailText3.setTag(null);
        this.detailText5.setTag(null);
        setRootTag(root);
        // listeners
        this.selectedClickListener = new IndexedClickListener(this, 2);
        this.eventClickListener = new IndexedClickListener(this, 1);
        // invalidateAll() runs after both listener fields are assigned, because the pass it schedules attaches
        // them.
        invalidateAll();
    }
}
