/*
 * Binds an EmptyStateRow to an empty-state layout made of an icon, a title, a message, a container
 * whose fill-height flag follows the row, and an action button. setRow registers the row and marks
 * bit 0x1, and invalidateAll marks 0x8. executeBindings rewrites all row-driven views when either
 * bit is set, and attaches the click listener only on an 0x8 pass. Clicks come back through an
 * IndexedClickListener to onIndexClicked, which forwards them to the current row.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.listeners.RowClickListener;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.EmptyStateRow;

public class EmptyStateBinding3 extends EmptyStateBinding2 implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewIdMap = null;

    /**
     * Read and written only inside synchronized(this); invalidateAll() replaces the -1 start value
     * at the end of construction.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final ImageView iconView;
    public final CustomFontText titleView;
    public final CustomFontText messageView;
    public final View.OnClickListener clickListener;

    public EmptyStateBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots, cast by the next constructor as container (0), icon (1),
        // title (2), message (3) and action button (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewIdMap));
    }

    public EmptyStateBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single observed object: the row
        // registered at slot 0 in setRow().
        super(bindingComponent, root, 1
                , (CustomFontButton) bindings[4]
        );
        this.actionButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (CustomFontText) bindings[2];
        this.titleView.setTag(null);
        this.messageView = (CustomFontText) bindings[3];
        this.messageView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onIndexClicked(), which ignores it because this layout has one
        // clickable view.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRowFieldChange((EmptyStateRow) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the same bit as replacing the row, so the next executeBindings() re-reads every row value.
     */
    public final boolean onRowFieldChange(EmptyStateRow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
            // This assigns rather than ORs, so any earlier row bit is dropped; 0x8 alone still
            // meets the 0x9 mask, so the row views bind along with the listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceId, View view) {
        // The row is read at click time, so a row replaced after the listener was attached still
        // receives the click.
        EmptyStateRow row = mRow;

        // A click with no row does nothing.
        if (row != null) {
            row.goToSportBook();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((EmptyStateRow) variable);
        }
        else if (177 == variableId) {
            setPosition((Integer) variable);
        }
        else if (43 == variableId) {
            setEventHandler((RowClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler but marks no dirty bit and requests no rebind; executeBindings() never
     * reads it.
     */
    public void setEventHandler(RowClickListener eventHandler) {
        this.mViewModel = eventHandler;
    }
    public void setRow(EmptyStateRow row) {
        // Moves the slot 0 field-change registration to this row, so its later notifications reach
        // onFieldChange().
        updateRegistration(0, row);
        this.mRow = row;
        // Bit 0x1 makes the next executeBindings() re-read every row value.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Only stores the value; like setEventHandler(), it schedules no rebind.
     */
    public void setPosition(Integer position) {
        this.mIndex = position;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change arriving during binding sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String messageViewMessage = null;
        boolean rowButtonVisibility = false;
        String rowTitle = null;
        Drawable rowIcon = null;
        boolean rowFullHeight = false;
        int rowTitleVisibility = 0;
        EmptyStateRow row = mRow;

        if ((dirtyFlags & 0x9L) != 0) {

            // With a null row every value keeps its default: no text, no icon, a hidden button, no
            // fill height and title visibility 0, which is View.VISIBLE.
            if (row != null) {
                // read row.message
                messageViewMessage = row.getMessage();
                // read row.buttonVisibility
                rowButtonVisibility = row.getButtonVisibility();
                // read row.title
                rowTitle = row.getTitle();
                // read row.icon
                rowIcon = row.getIcon();
                // read row.fullHeight
                rowFullHeight = row.isFullHeight();
                // read row.titleVisibility
                rowTitleVisibility = row.getTitleVisibility();
            }

            if((dirtyFlags & 0x9L) != 0) {
                if(rowButtonVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Only a pass that includes invalidateAll()'s bit attaches the listener; a plain row
        // change leaves it in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.actionButton.setVisibility(rowButtonVisibility ? View.VISIBLE : View.GONE);
            app.binding.ViewBindings.bindFillHeightFlag(this.container, rowFullHeight);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, rowIcon);
            TextViewBindingAdapter.setText(this.titleView, rowTitle);
            // getTitleVisibility() goes straight to setVisibility(), so it must hold a View
            // visibility constant.
            this.titleView.setVisibility(rowTitleVisibility);
            TextViewBindingAdapter.setText(this.messageView, messageViewMessage);
        }
    }
}
