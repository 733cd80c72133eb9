/*
 * Binds a social coupon action row (texts, like state and counts) to a SocialCouponActionRow and
 * routes clicks on the like and comment views to a RowClickListener. setRow registers the row as
 * observed field 0, so each property change the row reports comes back through onChangeRow as its
 * own dirty bit. executeBindings takes the bits and updates only the views whose masks they hit.
 * index and actionHandler are only stored for use at click time. The constructor creates the two
 * IndexedClickListener objects, and the first full pass attaches them.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ColorResources;
import app.resources3.DrawableResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.social.SocialCouponActionRow;


public class SocialCouponActionBinding2 extends SocialCouponActionBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id: all six slots are filled through the layout tags that
     * mapBindings reads, with slot 0 being the root.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CustomFontText commentCountView;
    // listeners
    public final View.OnClickListener commentClickListener;
    public final View.OnClickListener likeClickListener;

    /**
     * -1 sets every bit, so the binding counts as dirty from construction until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public SocialCouponActionBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, the four text views passed to the superclass, and commentCountView.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 6   , sIncludes, sViewsWithIds ));
    }

    public SocialCouponActionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view , @NonNull Object[] bindings) {
        // One local field: the row, observed under localFieldId 0, the only id onFieldChange routes.
        super(bindingComponent, view, 1
                , (CustomFontText) bindings[2]
                , (CustomFontText) bindings[1]
                , (CustomFontText) bindings[3]
                , (CustomFontText) bindings[4]
                );

        this.rootLayout  = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.commentCountView  = (CustomFontText)bindings[5];
        this.commentCountView.setTag(null);
        // The four superclass views also carry layout tags, which are cleared here once mapped;
        // setRootTag then ties the root view to this binding.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // listeners
        this.commentClickListener = new IndexedClickListener(this, 2);
        this.likeClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit and is part of every mask tested in executeBindings(). The pass
                // after this rewrites every view and attaches both listeners.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three variable ids are routed: 151 to setRow, 177 to setIndex and 43 to
        // setActionHandler. The value for 177 is cast to Integer, so a value of another type
        // throws ClassCastException here. Any other id returns false.
        if (151 == variableId) {
            setRow((SocialCouponActionRow) variable);
        }
        else if (177 == variableId) {
            setIndex((Integer) variable);
        }
        else if (43 == variableId) {
            setActionHandler((RowClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(@Nullable RowClickListener ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            // Bits 0x2 (index) and 0x4 (actionHandler) appear in no mask in executeBindings(). These values are
            // read only when a click happens, so setting them changes no view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(@Nullable SocialCouponActionRow Row) {
        // Registering before storing makes the binding observe the new row and drop the old row's
        // observer, so changes on a replaced row no longer reach onChangeRow. Bit 0x1 is in every
        // view mask, so a new row, or null, rewrites every row-driven view.
        updateRegistration(0, Row);
        this.row = Row;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setIndex(@Nullable Integer Index) {
        this.index = Index;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the row, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRow((SocialCouponActionRow) object, fieldId);
        }
        return false;
    }
    /**
     * Bit layout: 0x1 for a replaced row or fieldId 0 (all properties), 0x8 for field 122 (liked),
     * 0x10 for field 121 (like count), 0x20 for field 45 (comment count), 0x40 for field 158
     * (multi count), 0x80 for field 159 (its visibility), and 0x100 for a full rebind. A true
     * return asks the runtime for a rebind; unknown ids return false and set nothing.
     */
    public final boolean onChangeRow(SocialCouponActionRow Row, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long previousDirtyFlags = 0;
        synchronized(this) {
            previousDirtyFlags = dirtyFlags;
            // Taking and clearing the flags under the lock lets a change made during this pass set
            // new bits and schedule another pass.
            dirtyFlags = 0;
        }
        SocialCouponActionRow row = this.row;
        boolean rowCommendable = false;
        int likeTextColor = 0;
        Drawable likeDrawable = null;
        String rowMultiCount = null;
        int rowMultiCountVisibility = 0;
        boolean rowLiked = false;
        String rowLikeCount = null;
        String rowStartDate = null;
        String rowCommentCount2 = null;
        int rowCommendableInt1 = 0;
        // 0x1f9 covers every bit that drives a view, leaving out 0x2 and 0x4. With a null row,
        // every value keeps its default: texts are null, commendable and liked are false, and
        // multiCountVisibility is 0, which is View.VISIBLE.
        if ((previousDirtyFlags & 0x1f9L) != 0) {


            if ((previousDirtyFlags & 0x121L) != 0) {

                    if (row != null) {
                        // read row.commentCount
                        rowCommentCount2 = row.getCommentCount();
                    }
            }
            // startDate and commendable share mask 0x101, so they are read together. Neither has a
            // field bit of its own, so only a new row or a full rebind refreshes them.
            if ((previousDirtyFlags & 0x101L) != 0) {

                    if (row != null) {
                        // read row.startDate
                        rowStartDate = row.getStartDate();
                        // read row.commendable
                        rowCommendable = row.getCommendable();
                    }
                    if((previousDirtyFlags & 0x101L) != 0) {
                            if (rowCommendable) {
                                    previousDirtyFlags |= 0x400L;
                            }
                            else {
                                    previousDirtyFlags |= 0x200L;
                            }
                    }
                // read row.commendable ? View.VISIBLE : View.GONE

                    rowCommendableInt1 = ((rowCommendable)?(android.view.View.VISIBLE):(android.view.View.GONE));
            }
            // 0x109 is the like mask. For example, a field 122 change sets 0x8, which hits only
            // this block and the matching view block below. That swaps the icon between filled and
            // empty and the text colour between highlight and text_default, with the drawable
            // resolved through subtitleText's context.
            if ((previousDirtyFlags & 0x109L) != 0) {

                    if (row != null) {
                        // read row.liked
                        rowLiked = row.getLiked();
                    }
                    if((previousDirtyFlags & 0x109L) != 0) {
                            if (rowLiked) {
                                    previousDirtyFlags |= 0x5000L;
                            }
                            else {
                                    previousDirtyFlags |= 0x2800L;
                            }
                    }
                // read row.liked ? DrawableResources.ic_like_filled : DrawableResources.ic_like_empty
                likeDrawable = AppCompatResources.getDrawable(subtitleText.getContext(), ((rowLiked)?(DrawableResources.ic_like_filled):(DrawableResources.ic_like_empty)));
                // read row.liked ? ColorResources.highlight : ColorResources.text_default
                likeTextColor = ((rowLiked)?(ViewDataBinding.getColorFromResource(subtitleText, ColorResources.highlight)):(ViewDataBinding.getColorFromResource(subtitleText, ColorResources.text_default)));
            }
            if ((previousDirtyFlags & 0x141L) != 0) {

                    if (row != null) {
                        // read row.multiCount
                        rowMultiCount = row.getMultiCount();
                    }
            }
            if ((previousDirtyFlags & 0x181L) != 0) {

                    if (row != null) {
                        // read row.multiCountVisibility
                        rowMultiCountVisibility = row.getMultiCountVisibility();
                    }
            }
            if ((previousDirtyFlags & 0x111L) != 0) {

                    if (row != null) {
                        // read row.likeCount
                        rowLikeCount = row.getLikeCount();
                    }
            }
        }
        if ((previousDirtyFlags & 0x101L) != 0) {

            // Both updates belong to mask 0x101, matching the values read together above.
            TextViewBindingAdapter.setText(this.commentCountView, rowStartDate);
            this.titleText.setVisibility(rowCommendableInt1);
        }
        if ((previousDirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, rowCommentCount2);
        }
        if ((previousDirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.subtitleText, likeDrawable);
            TextViewBindingAdapter.setDrawableLeft(this.subtitleText, likeDrawable);
            this.subtitleText.setTextColor(likeTextColor);
        }
        // Listeners depend on no row value, so they are set only on the full-rebind bit from
        // invalidateAll.
        if ((previousDirtyFlags & 0x100L) != 0) {

            this.subtitleText.setOnClickListener(this.likeClickListener);
            this.footerText.setOnClickListener(this.commentClickListener);
        }
        if ((previousDirtyFlags & 0x111L) != 0) {

            // subtitleText gets its text here and its drawable and colour in the 0x109 block, so a
            // like-count change on its own leaves the icon untouched.
            TextViewBindingAdapter.setText(this.subtitleText, rowLikeCount);
        }
        if ((previousDirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, rowMultiCount);
        }
        if ((previousDirtyFlags & 0x181L) != 0) {

            // The row supplies a ready View visibility constant, which is passed through
            // unchanged.
            this.valueText.setVisibility(rowMultiCountVisibility);
        }
    }

    /**
     * Both cases run the same steps and differ only in which view triggered them, and that view is
     * passed on as the view argument. row, index and actionHandler are read at click time, so the
     * handler sees the latest values. With no handler set, the click is dropped.
     */
    @Override
    public final void onIndexClicked(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 2: {
                // row
                SocialCouponActionRow row = this.row;
                // index
                Integer index = this.index;
                // actionHandler
                RowClickListener actionHandler = this.actionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onRowClick(view, row, index);
                }
                break;
            }
            case 1: {
                // row
                SocialCouponActionRow row = this.row;
                // index
                Integer index = this.index;
                // actionHandler
                RowClickListener actionHandler = this.actionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onRowClick(view, row, index);
                }
                break;
            }
        }
    }
}
