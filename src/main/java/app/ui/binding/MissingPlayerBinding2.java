/*
 * Fills a missing-player row layout from a MissingPlayerRow, putting the player name, missing
 * reason and position into three text views. The info layout, found by ID into slot 4, goes to
 * MissingPlayerBinding along with the name text in slot 1. The root, reason and position texts
 * fill slots 0, 2 and 3 and are kept here. setRow stores the row, sets dirty bit 0x1 and requests
 * a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock,
 * then writes all three texts.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.MissingPlayerRow;

public class MissingPlayerBinding2 extends MissingPlayerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Only the info layout has an entry in this ID map; the other four slots have none.
        viewsWithIds.put(ResourceIds.missingPlayerInfoLayout, 4)
        ;
    }

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CustomFontText missingReasonText;

    @NonNull
    public final CustomFontText positionText;

    public MissingPlayerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, name 1, reason 2, position 3, and the info layout 4 from the map
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public MissingPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (CustomFontText) bindings[1]
            );
        // nameText is a superclass field filled from bindings[1] by the super call, so its tag can
        // only be cleared after that call returns.
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.missingReasonText = (CustomFontText) bindings[2];
        this.missingReasonText.setTag(null);
        this.positionText = (CustomFontText) bindings[3];
        this.positionText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and cleared in one synchronized block. A setRow during this pass
        // therefore sets a bit the next pass will see.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String missingPlayerRowPosition = null;
        String missingPlayerRowMissingReason = null;
        String missingPlayerRowPlayerName = null;
        // Read into a local once, so all three texts come from the same row even if setRow swaps
        // the field meanwhile.
        MissingPlayerRow missingPlayerRow = this.missingPlayerRow;

        // Either bit 0x1 from setRow or bit 0x2 from invalidateAll triggers the refresh. A null row sends null
        // to all three texts.
        if ((dirtyFlags & 0x3L) != 0) {


            if (missingPlayerRow != null) {
                // read missingPlayerRow.position
                missingPlayerRowPosition = missingPlayerRow.getPosition();
                // read missingPlayerRow.missingReason
                missingPlayerRowMissingReason = missingPlayerRow.getMissingReason();
                // read missingPlayerRow.playerName
                missingPlayerRowPlayerName = missingPlayerRow.getPlayerName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, missingPlayerRowPlayerName);
            TextViewBindingAdapter.setText(this.missingReasonText, missingPlayerRowMissingReason);
            TextViewBindingAdapter.setText(this.positionText, missingPlayerRowPosition);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 151 :
                // A non-row object throws ClassCastException. Any other id returns false.
                setRow((MissingPlayerRow) variable);
                return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1 under the lock and notifies id 151, the id that setVariable maps to this setter.
     */
    public void setRow(@Nullable MissingPlayerRow Row) {
        this.missingPlayerRow = Row;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers hear of the change first; requestRebind then leads to executeBindings, which
        // sees bit 0x1.
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
