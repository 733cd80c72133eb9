/*
 * Fills a sport type row layout from a LiveScoreSportTypeRow. The row's icon source goes to the
 * icon button through ViewBindings.bindImageUrl, and its title goes to the title text. setRow, or
 * setVariable with id 151, stores the row, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the binding's lock, then reads
 * the row and writes both views when either bit is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewBindings;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.livescores.LiveScoreSportTypeRow;

public class LiveScoreSportTypeBinding2 extends LiveScoreSportTypeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomIconButton iconButton;

    @NonNull
    public final CustomFontText titleText;

    public LiveScoreSportTypeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root layout, icon button and title text at indexes 0 to 2.
        // viewsWithIds is null, so no view is mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public LiveScoreSportTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconButton = (CustomIconButton) bindings[1];
        this.iconButton.setTag(null);
        this.titleText = (CustomFontText) bindings[2];
        this.titleText.setTag(null);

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
        // The flags are copied and cleared in one synchronized block. If setRow runs during this
        // pass, its new bit survives for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String sportTypeRowIconSource = null;
        String sportTypeRowTitle = null;
        // Read into a local once, so both views come from the same row even if setRow replaces the
        // field during the pass.
        LiveScoreSportTypeRow sportTypeRow = this.sportTypeRow;

        // Mask 0x3 covers both bit 0x1 from setRow and bit 0x2 from invalidateAll. For example, construction
        // (0x2) then setRow (0x1) gives a copy of 0x3, and both views refresh.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null row leaves both values null, so bindImageUrl receives null and the title text
            // is set to null.
            if (sportTypeRow != null) {
                // read sportTypeRow.iconSource
                sportTypeRowIconSource = sportTypeRow.getIconSource();
                // read sportTypeRow.title
                sportTypeRowTitle = sportTypeRow.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindImageUrl(this.iconButton, sportTypeRowIconSource);
            TextViewBindingAdapter.setText(this.titleText, sportTypeRowTitle);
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
            // A non-row object throws ClassCastException. Any other id returns false so the caller
            // knows this binding has no such variable.
            case 151 :
                setRow((LiveScoreSportTypeRow) variable);
                return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1 and notifies id 151, the same id that setVariable routes to this setter.
     */
    public void setRow(@Nullable LiveScoreSportTypeRow Row) {
        this.sportTypeRow = Row;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is queued. requestRebind is what later runs
        // executeBindings with bit 0x1 set.
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
