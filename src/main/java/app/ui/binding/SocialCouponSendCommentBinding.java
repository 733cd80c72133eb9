/*
 * Binds a comment-entry row to a SocialCouponSendCommentRow, observed in slot 0, which supplies
 * the message text, avatar photo, placeholder and text watcher. A RowClickListener and a position
 * are stored only for the reply button's click. Setters and row change callbacks OR bits into
 * dirtyFlags. executeBindings then reads the row and writes the avatar, the input and the button
 * listener. Clicks go through one IndexedClickListener to onIndexClicked, which hands the clicked
 * view, the current row and the position to the listener.
 */
package app.ui.binding;

import app.resources3.IdResources;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontEditText;
import com.milavo.android.ui.views.list.models.social.SocialCouponSendCommentRow;

public class SocialCouponSendCommentBinding extends SendCommentBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the input container is found by id, in slot 4. The root, avatar, input and button
        // take slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.commentInputContainer, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CircularImageView avatarView;
    @NonNull
    public final CustomFontEditText messageInput;
    @Nullable
    public final View.OnClickListener replyClickListener;
    /**
     * Bits: 0x1 for a row swap or all row properties, 0x2 for the position, 0x4 for the listener,
     * 0x8 for row property 146 and 0x10 for a full pass.
     */
    public long dirtyFlags;

    public SocialCouponSendCommentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    public SocialCouponSendCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by the row.
        super(bindingComponent, root, 1
                , (com.milavo.android.ui.views.CustomIconButton) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
        );
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (CircularImageView) bindings[1];
        this.avatarView.setTag(null);
        this.messageInput = (CustomFontEditText) bindings[2];
        this.messageInput.setTag(null);
        setRootTag(root);
        // Source id 1 marks the reply button. The listener is attached only on a pass carrying bit
        // 0x10.
        this.replyClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 151, 177 and 43 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (151 == variableId) {
            setRow((SocialCouponSendCommentRow) variable);
        } else if (177 == variableId) {
            setPlaceholder((Integer) variable);
        } else if (43 == variableId) {
            setListener((RowClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRowFieldChange((SocialCouponSendCommentRow) object, fieldId);
        }
        return false;
    }

    /**
     * Property 146 sets 0x8, which only the message mask 0x19 contains. A change there therefore
     * rewrites the input text without rebinding the avatar or the watcher. Id 0 sets 0x1 and
     * refreshes everything, and unknown ids return false.
     */
    public final boolean onRowFieldChange(SocialCouponSendCommentRow Row, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 appears in no mask of executeBindings. The listener is read only when the button is
     * clicked, so this bit just schedules a pass that writes nothing.
     */
    public void setListener(@Nullable RowClickListener Listener) {
        this.mCallback = Listener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setRow(@Nullable SocialCouponSendCommentRow Row) {
        // Moves the change listener to the new row, or drops it on null, so onRowFieldChange only
        // hears from the row being shown.
        updateRegistration(0, Row);
        this.mRow = Row;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Stores the value given for variable 177 as mPosition. Like 0x4, bit 0x2 drives no view
     * write; the value is used only at click time.
     */
    public void setPlaceholder(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceId, View callbackArg) {

        // Reads the fields at click time so the listener gets the values set most recently. Row
        // and Position may be null and are passed on as they are; only a null listener skips the
        // call.
        SocialCouponSendCommentRow Row = this.mRow;
        Integer Position = this.mPosition;
        RowClickListener Listener = this.mCallback;

        if (Listener != null) {
            Listener.onRowClick(callbackArg, Row, Position);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String row_Message = null;
        android.text.TextWatcher rowMessageTextWatcher = null;
        SocialCouponSendCommentRow Row = this.mRow;
        int rowAvatarPlaceHolder = 0;
        java.lang.String rowProfilePhoto = null;

        // 0x19 is 0x10, 0x8 and 0x1. The nested 0x11 leaves out 0x8, so a property-146 change
        // reads only the message.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (Row != null) {
                    // read Row.messageTextWatcher
                    rowMessageTextWatcher = Row.getMessageTextWatcher();
                    // read Row.profilePhoto
                    rowProfilePhoto = Row.getProfilePhoto();
                    // read Row.avatarPlaceHolder
                    rowAvatarPlaceHolder = Row.getAvatarPlaceHolder();
                }
            }
            if (Row != null) {
                // read Row.message
                row_Message = Row.getMessage();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(replyClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The photo, placeholder and watcher are written together under 0x11, matching their
            // read mask. With a null row they receive a null url, a placeholder of 0 and a null
            // watcher.
            ViewBindings.bindImageUrl(this.avatarView, rowProfilePhoto);
            this.avatarView.setPlaceHolder(rowAvatarPlaceHolder);
            ViewBindings.bindTextWatcher(this.messageInput, rowMessageTextWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, row_Message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks, so the first pass reads and writes everything and attaches
            // the click listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
