/*
 * Binds a social coupon comment row. A SocialCouponCommentRow supplies the nickname, message,
 * start date and profile photo, chooses the action button icon and decides whether the placeholder
 * avatar shows, and taps on the action button go to a RowClickListener with the row and its
 * position. Unlike the plain setters, setRow also registers the row as an observed object in slot
 * 0, so change notifications from the row reach onFieldChange and mark it dirty again. The bits
 * are 0x1 for the row, 0x2 for the position, 0x4 for the listener and 0x8 for the initial pass,
 * and views are updated only for a row change or the initial pass.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.ViewBindings;
import app.resources3.DrawableResources;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.social.SocialCouponCommentRow;

public class SocialCouponCommentItemBinding extends SocialCommentBinding implements IndexedClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public final View.OnClickListener rowClickListener;
    public long mDirtyFlags = -1L;

    static {
        // The three layout containers have no binding tag, so they are mapped by id into slots 7
        // to 9. Slots 0 to 6 hold the tagged views, which is why mapBindings is given 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.commentContentLayout, 7);
        sViewsWithIds.put(ResourceIds.commentDetailsLayout, 8);
        sViewsWithIds.put(ResourceIds.commentActionsLayout, 9);
    }

    public final LinearLayout rootLayout;
    public final CircularImageView avatarImage;
    public final CircularImageView profileAvatar;
    public final CustomFontText nicknameText;
    public final CustomFontText messageText;
    public final CustomFontText dateText;

    public SocialCouponCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SocialCouponCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots, and setRow uses that one slot for the row.
        super(bindingComponent, root, 1
                , (CustomIconButton) bindings[6]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[7]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (CircularImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.profileAvatar = (CircularImageView) bindings[2];
        this.profileAvatar.setTag(null);
        this.nicknameText = (CustomFontText) bindings[3];
        this.nicknameText.setTag(null);
        this.messageText = (CustomFontText) bindings[4];
        this.messageText.setTag(null);
        this.dateText = (CustomFontText) bindings[5];
        this.dateText.setTag(null);
        setRootTag(root);
        // Attached to the action button on the initial pass. The index 1 comes back to
        // onIndexClicked, which ignores it.
        this.rowClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so any other id falls through to false.
                return onRowChanged((SocialCouponCommentRow) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((SocialCouponCommentRow) variable);
        } else if (177 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (43 == variableId) {
            setListener((RowClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onRowChanged(SocialCouponCommentRow row, int fieldId) {
        // Only field id 0 marks the row dirty. A change reported for any other field id returns
        // false and leaves the views as they are.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells ViewDataBinding that this change needs a rebind.
                return true;
            }
        }
        return false;
    }

    public void setListener(RowClickListener listener) {
        // No view depends on the listener, because onIndexClicked reads it at tap time.
        this.mHandler = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(SocialCouponCommentRow row) {
        // The 0 matches the case in onFieldChange that forwards to onRowChanged.
        updateRegistration(0, row);
        // executeBindings() and onIndexClicked read the row from mComment, not from a field named row.
        this.mComment = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(java.lang.Integer position) {
        // The position only reaches the listener callback, and no view displays it.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onIndexClicked(int index, View callbackArg_0) {
        // localize variables for thread safety
        // row
        SocialCouponCommentRow row = this.mComment;
        // position
        java.lang.Integer position = this.mPosition;
        // listener.onRowClick(view, row, position)
        RowClickListener listener = this.mHandler;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // A tap with no listener set is dropped. The row and position come from the fields as they
        // are at tap time.
        if (listenerJavaLangObjectNull) {
            // listener.onRowClick(view, row, position)
            listener.onRowClick(callbackArg_0, row, position);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means that a setter or row notification
        // arriving during the pass leaves a fresh bit for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // icon of the action button
        Drawable actionIcon = null;
        // row.getStartDate()
        String rowGetStartDate = null;
        // row.getMessage()
        String rowGetMessage = null;
        // row.getProfilePhoto()
        String rowGetProfilePhoto = null;
        // drawable id of the action button icon
        int actionIconId = 0;
        // row.getNickname()
        String rowGetNickname = null;
        // row
        SocialCouponCommentRow row = this.mComment;
        // placeholderVisible
        int placeholderVisible = 0;
        // row.isMyOwnComment()
        boolean rowIsMyOwnComment = false;
        // row.getPlaceholderVisibility()
        boolean rowGetPlaceholderVisibility = false;

        // Runs for a row change (0x1) or the initial pass (0x8). A change to the position or the
        // listener alone skips it. A null row leaves every value null or false.
        if ((dirtyFlags & 0x9L) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                if (row != null) {
                    // read row.isMyOwnComment()
                    rowIsMyOwnComment = row.isMyOwnComment();
                    // read row.getMessage()
                    rowGetMessage = row.getMessage();
                    // read row.getPlaceholderVisibility()
                    rowGetPlaceholderVisibility = row.getPlaceholderVisibility();
                    // read row.getProfilePhoto()
                    rowGetProfilePhoto = row.getProfilePhoto();
                    // read row.getNickname()
                    rowGetNickname = row.getNickname();
                    // read row.getStartDate()
                    rowGetStartDate = row.getStartDate();
                }
            }
            // The 0x40/0x80 and 0x10/0x20 bits exist only in the local copy and are not read
            // afterwards.
            if ((dirtyFlags & 0x9L) != 0) {
                if (rowIsMyOwnComment) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (rowGetPlaceholderVisibility) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // For example, an own comment gets ownCommentIcon and anyone else's comment gets
            // commentIcon. A null row counts as not own.
            if ((dirtyFlags & 0x9L) != 0) {
                if (rowIsMyOwnComment) {
                    actionIconId = DrawableResources.ownCommentIcon;
                } else {
                    actionIconId = DrawableResources.commentIcon;
                }
            }

            actionIcon = AppCompatResources.getDrawable(actionButton.getContext(), actionIconId);

            // read placeholderVisible
            placeholderVisible = rowGetPlaceholderVisibility ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the initial pass attaches the listener, because one instance serves every later
            // row.
            this.actionButton.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.actionButton, actionIcon);
            // The placeholder avatar is visible when getPlaceholderVisibility() is true and GONE
            // otherwise. A null row therefore hides it.
            this.avatarImage.setVisibility(placeholderVisible);
            // A null row passes a null URL to ViewBindings.bindImageUrl.
            ViewBindings.bindImageUrl(this.profileAvatar, rowGetProfilePhoto);
            TextViewBindingAdapter.setText(this.nicknameText, rowGetNickname);
            TextViewBindingAdapter.setText(this.messageText, rowGetMessage);
            TextViewBindingAdapter.setText(this.dateText, rowGetStartDate);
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
            // 0x8 marks the initial pass, so the first executeBindings() attaches the action
            // listener and fills every row-driven view.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
}
