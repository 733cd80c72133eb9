/*
 * Binds one LiveScoreCommentaryListRow to a row layout that has an icon button, a minute text and
 * a body text. setRow, or setVariable with id 151, registers the row in observed slot 0, sets
 * dirty bit 0x1 and requests a rebind. When the row reports a change, onFieldChange passes it to
 * onRowChanged, which sets the same bit. executeBindings takes and clears mDirtyFlags under the
 * binding's lock, then copies the row's text, minute and icon into the views.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindings;
import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.LiveScoreCommentaryListRow;

public class CommentaryRowBinding extends LiveScoreCommentaryRowBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps the icon layout's view id to slot 4 of the bindings array; the static block at the end
     * of the class fills it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomFontText minuteText;

    /**
     * Pending-work bits: 0x1 means the row changed and 0x2 means a full rebind. Every read and
     * write of this field holds the lock on this binding.
     */
    public long mDirtyFlags;

    public CommentaryRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, and the other constructor reads indexes 0 to 4 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CommentaryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot 0 that onFieldChange() and setRow share.
        super(bindingComponent, root, 1
                , (CustomIconButton) bindings[2]
                , (RelativeLayout) bindings[4]
                , (CustomFontText) bindings[1]
        );
        // invalidateAll() below replaces this all-ones value with 0x2.
        this.mDirtyFlags = -1L;
        mButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minuteText = (CustomFontText) bindings[3];
        this.minuteText.setTag(null);
        mText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onRowChanged((LiveScoreCommentaryListRow) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 151 is accepted, which is the same id setRow reports through
        // notifyPropertyChanged. Any other id returns false and stores nothing.
        if (151 == variableId) {
            setRow((LiveScoreCommentaryListRow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onRowChanged(LiveScoreCommentaryListRow Row, int fieldId) {
        // Only fieldId 0 marks the row dirty and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setRow(@Nullable LiveScoreCommentaryListRow row) {
        // Slot 0 here must match case 0 in onFieldChange(), so that changes on this row reach onRowChanged.
        updateRegistration(0, row);
        this.commentaryRow = row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets a fresh bit and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rowString = null;
        String rowMinute = null;
        Integer rowIcon  = null;
        int rowIconData = 0;
        LiveScoreCommentaryListRow row = this.commentaryRow;

        // Bit 0x1 is a row change and 0x2 the full rebind set by invalidateAll(). Either one refreshes all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (row != null) {
                rowString = row.getText();
                rowIcon = row.getIcon();
                rowMinute = row.getMinute();
            }
            // safeUnbox turns a null Integer into 0. For example, a null row passes 0 to
            // bindImageResource and null to both text views.
            rowIconData = safeUnbox(rowIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindImageResource(this.mButton, rowIconData);
            TextViewBindingAdapter.setText(this.minuteText, rowMinute);
            TextViewBindingAdapter.setText(this.mText, rowString);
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
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. That does no harm,
            // because 0x2 already refreshes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 4 is the bindings[4] slot that the constructor casts to RelativeLayout.
        sViewsWithIds.put(IdResources.commentaryIconLayout, 4);
    }
}
