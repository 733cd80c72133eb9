/*
 * Binds one ticket row: a date, a title, a badge shown only for template rows, an amount line with
 * a status icon, color and earnings, and a click on the container. The row, position and listener
 * arrive through setVariable or their setters, and each setter sets its own dirty bit. Only the
 * row bit and the full-refresh bit lead to view updates. Clicks go through IndexedClickListener to
 * onIndexClicked, which reads the position, row and listener at click time and forwards them to
 * the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.ui.listeners.RowClickListener;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.KenoEkspresUserTicketRow;

public class KenoExpressTicketRowBinding extends KenoTicketRowBinding implements IndexedClickListener.ClickCallback {

    public final RelativeLayout rootLayout;
    public final CustomFontText dateText;
    public final CustomFontText titleText;
    public final CustomFontText badgeText;
    public final CustomFontText amountText;

    public final View.OnClickListener clickListener;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map is used; the constructor reads the root from slot 0, the clickable container from
     * slot 1 and the four texts from slots 2 to 5.
     */
    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags = -1L;

    public KenoExpressTicketRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public KenoExpressTicketRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);

        container.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.dateText = (CustomFontText) bindings[2];
        this.dateText.setTag(null);

        this.titleText = (CustomFontText) bindings[3];
        this.titleText.setTag(null);

        this.badgeText = (CustomFontText) bindings[4];
        this.badgeText.setTag(null);

        this.amountText = (CustomFontText) bindings[5];
        this.amountText.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit. It is in both the 0x8 and 0x9 masks, so the first pass
            // binds the click listener and every row field.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((KenoEkspresUserTicketRow) variable);
        } else if (177 == variableId) {
            setPosition((Integer) variable);
        } else if (43 == variableId) {
            setListener((RowClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in no mask that executeBindings reads; the listener is only read when a click
     * arrives.
     */
    public void setListener(RowClickListener variable) {
        this.ticketViewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(KenoEkspresUserTicketRow variable) {
        this.ticketRow = variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Bit 0x2 likewise triggers no view update; the position is only passed to the listener on a
     * click.
     */
    public void setPosition(Integer variable) {
        this.position = variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String title = null;
        long dirtyFlags = 0;
        String titleTextGet = null;
        int titleTextInt0 = 0;
        String statusGet = null;
        int titleTextInt1 = 0;
        String earningsGet = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null row leaves every string null and the color resource 0, and these are still passed
        // to the views on a row pass.
        KenoEkspresUserTicketRow row = this.ticketRow;

        if ((dirtyFlags & 0x9L) != 0) {

            boolean rowTemplate = false;

            if (row != null) {
                titleTextGet = row.getTitle();
                rowTemplate = row.isTemplate();
                titleTextInt1 = row.getAmountTextColor();
                title = row.getDateTime();
                statusGet = row.getStatus();
                earningsGet = row.getEarnings();
            }

            if ((dirtyFlags & 0x9L) != 0) {
                if (rowTemplate) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // INVISIBLE rather than GONE keeps the badge's space in the layout for non-template
            // rows. A null row counts as non-template.
            titleTextInt0 = rowTemplate ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, title);
            TextViewBindingAdapter.setText(this.titleText, titleTextGet);
            this.badgeText.setVisibility(titleTextInt0);
            // The status icon, the color resource and the earnings text all target amountText,
            // applied in that order.
            ViewBindings.bindTicketStatusIcon(this.amountText, statusGet);
            ViewBindings.bindTextColorResource(this.amountText, titleTextInt1);
            TextViewBindingAdapter.setText(this.amountText, earningsGet);
        }
    }

    @Override
    public final void onIndexClicked(int index, View view) {
        Integer uservarArgValue = this.position;
        KenoEkspresUserTicketRow userrowArgsVar = this.ticketRow;
        RowClickListener safUserlistener = this.ticketViewModel;
        // With no listener set, the click does nothing. The index from IndexedClickListener is not
        // used.
        if (safUserlistener != null) {
            safUserlistener.onRowClick(view, userrowArgsVar, uservarArgValue);
        }
    }

}
