package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BindingAdapters;
import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.LiveScoreCommentaryListRow;

public class CommentaryRowBinding extends LiveScoreCommentaryRowBinding {
    @Nullable
    public static final C1.p_2.i_2 sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomFontText minuteText;

    public long mDirtyFlags;

    public CommentaryRowBinding(@NonNull C1.f_2 bindingComponent, @NonNull View root) {
        // The count 5 covers bindings[0] through bindings[4], which the other constructor reads.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CommentaryRowBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot 0 that C() and setRow share.
        super(bindingComponent, root, 1
                , (CustomIconButton) bindings[2]
                , (RelativeLayout) bindings[4]
                , (CustomFontText) bindings[1]
        );
        this.mDirtyFlags = -1L;
        mButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minuteText = (CustomFontText) bindings[3];
        this.minuteText.setTag(null);
        mText.setTag(null);
        M(root);
        y();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the row, is observed. Any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onRowChanged((LiveScoreCommentaryListRow) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean N(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((LiveScoreCommentaryListRow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onRowChanged(LiveScoreCommentaryListRow Row, int fieldId) {
        // Only fieldId 0 marks the row dirty. Other property changes on the row are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setRow(@Nullable LiveScoreCommentaryListRow row) {
        // Slot 0 here must match case 0 in C(), so that changes on this row reach onRowChanged.
        Q(0, row);
        this.commentaryRow = row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.G();
    }

    @Override
    public void j() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rowString = null;
        String rowMinute = null;
        Integer rowIcon  = null;
        int rowIconData = 0;
        LiveScoreCommentaryListRow row = this.commentaryRow;

        // Bit 0x1 is a row change and 0x2 the full rebind set by y(). Either one refreshes all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null row, text, icon and minute stay null and the views are bound with those
            // nulls.
            if (row != null) {
                rowString = row.getText();
                rowIcon = row.getIcon();
                rowMinute = row.getMinute();
            }
            // Runs even when the row or its icon is null.
            rowIconData = C1.p_2.I(rowIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImageResource(this.mButton, rowIconData);
            D1.d_2.h(this.minuteText, rowString);
            D1.d_2.h(this.mText, rowMinute);
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        G();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 4 must match the RelativeLayout cast from bindings[4] in the constructor.
        sViewsWithIds.put(IdResources.commentaryIconLayout, 4);
    }
}
