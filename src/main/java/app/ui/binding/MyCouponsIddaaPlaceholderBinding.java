package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsIddaaPlaceholderRow;

import res.IdResources;

/** My tickets IDDAA placeholder row UI bindings. */
public class MyCouponsIddaaPlaceholderBinding extends PlaceholderBindingBase {
    @Nullable
    public static final C1.p_2.i_2 sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slot 2 is found by id. Slots 0 and 1 have no entry here, and the constructor clears
        // their tags after reading them.
        sViewsWithIds.put(IdResources.shadowView, 2);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CustomFontText stateText;
    public long mDirtyFlags = -1L;
    public MyCouponsIddaaPlaceholderBinding(@NonNull C1.f_2 bindingComponent, @NonNull View root) {
        // Three slots: 0 is rootLayout, 1 is stateText and 2 is shadowView.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MyCouponsIddaaPlaceholderBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
, (LinearLayout) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateText = (CustomFontText) bindings[1];
this.stateText.setTag(null);
        M(root);
        y();
    }

    @Override
    public void j() {
        long dirtyFlags = 0L;
        // Flags are copied and cleared under the lock, and the work runs outside it. A setRow
        // during the pass sets a fresh bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCouponsIddaaPlaceholderRow row = this.row;
        String rowStateText = null;

        // Mask 0x3 covers bit 0x1 (row set) and bit 0x2 (full rebind from y()).
        long dirtyFlagsAndData = dirtyFlags & 0x3L;
        if (dirtyFlagsAndData != 0) {
            // With a null row the text stays null and is still written, which empties the view.
            if (row != null) {
                rowStateText = row.getStateText();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            D1.d_2.h(this.stateText, rowStateText);
        }
    }

    @Override
    public boolean w() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind.
            mDirtyFlags = 2;
        }
        G();
    }

    @Override
    public boolean N(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 151 is the id that setRow announces; every other id reports false.
        if (151 == variableId) {
            setRow((MyCouponsIddaaPlaceholderRow) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean C(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    public void setRow(@Nullable MyCouponsIddaaPlaceholderRow Row) {
        this.row = Row;
        synchronized(this) {
            // Bit 0x1 is read by the 0x3 mask in j().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.G();
    }
}
