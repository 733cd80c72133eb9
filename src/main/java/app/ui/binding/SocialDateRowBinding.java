/*
 * Binds a SocialDateRow to a clickable row showing its time text, a view shown only when the row
 * is selected, and a tinted icon. Each click passes the row and its position to a
 * RowClickListener. The three setters store their value, set one dirty bit and request a rebind.
 * executeBindings reads the row's time and selected state only when the row bit or the full-rebind
 * bit is set, while position and listener are read at click time. No fields of the row are
 * observed, so a change inside the same SocialDateRow shows only after setRow or a full rebind.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.StringResources;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.social.SocialDateRow;

public class SocialDateRowBinding extends SocialDateBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View.OnClickListener mItemClick;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final CustomFontText mboundView1;
    @NonNull
    public final CustomIconButton mboundView2;
    @NonNull
    public final CustomIconButton mboundView3;

    public SocialDateRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 root, 1 time text, 2 selection view, 3 tinted icon.
        // sViewsWithIds is null, so no views are added by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    public SocialDateRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (CustomFontText) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (CustomIconButton) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (CustomIconButton) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.setRootTag(root);
        // Source id 1 marks this click in onIndexClicked. The listener is created once
        // and reused on every rebind.
        this.mItemClick = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit. Only it attaches the click listener, and through mask
            // 9 it also refreshes text, colour, visibility and tint.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 151, 177 and 43 map to row, position and listener; any other id returns false.
        if (151 == variableId) {
            this.setRow((SocialDateRow) variable);
        } else if (177 == variableId) {
            this.setPosition((Integer) variable);
        } else if (43 == variableId) {
            this.setListener((RowClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setListener(@Nullable RowClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(@Nullable SocialDateRow dateRow) {
        this.dateRow = dateRow;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Example: setPosition sets bit 2, and 2 & 9 and 2 & 8 are both zero, so executeBindings
     * touches no view and the new position takes effect on the next click. setListener, with bit
     * 4, behaves the same way.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onIndexClicked(int sourceId, View callbackArg_0) {
        // The fields are read at click time, so the latest row, position and listener are used.
        // Without a listener the click is ignored, while a null row or position is passed through
        // unchanged.
        SocialDateRow dateRow = this.dateRow;
        Integer position = this.position;
        RowClickListener listener = this.listener;
        if (listener != null) {
            listener.onRowClick(callbackArg_0, dateRow, position);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SocialDateRow dateRow = this.dateRow;
        String dateRowTime = null;
        int dateTextColor = 0;
        int mboundView2VisibilityInt;
        int iconTint;

        // A null row counts as unselected: the text is null, the unselected colours are used and
        // the selection view is GONE.
        if ((dirtyFlags & 9L) != 0L) {
            boolean dateRowSelected = false;
            if (dateRow != null) {
                dateRowTime = dateRow.getTime();
                dateRowSelected = dateRow.getSelected();
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (dateRowSelected) {
                    dirtyFlags |= 672L;
                } else {
                    dirtyFlags |= 336L;
                }
            }

            // The same resource pair drives both text colour and icon tint, so text and icon
            // switch colour together.
            dateTextColor = getColorFromResource(this.mboundView1, dateRowSelected ? StringResources.stringRes27 : StringResources.stringRes46);
            // GONE rather than INVISIBLE, so an unselected row gives up that view's space.
            mboundView2VisibilityInt = dateRowSelected ? View.VISIBLE : View.GONE;
            if (dateRowSelected) {
                iconTint = getColorFromResource(this.mboundView3, StringResources.stringRes27);
            } else {
                iconTint = getColorFromResource(this.mboundView3, StringResources.stringRes46);
            }
        } else {
            mboundView2VisibilityInt = 0;
            iconTint = 0;
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The single listener made in the constructor is attached only on a full rebind, and
            // later row changes keep it.
            this.mboundView0.setOnClickListener(this.mItemClick);
        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, dateRowTime);
            this.mboundView1.setTextColor(dateTextColor);
            this.mboundView2.setVisibility(mboundView2VisibilityInt);
            // setImageTintList needs API 21. On older builds the icon keeps its previous tint
            // while text and visibility still update.
            if (getBuildSdkInt() >= 21) {
                this.mboundView3.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
        }

    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 8.
     */
    public long mDirtyFlags = -1L;
}
