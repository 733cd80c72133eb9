/*
 * Binds an SPActionBarItem to a title text view and a subtitle label. setItem() and observable
 * changes on the item set bits in mDirtyFlags and request a rebind. executeBindings() takes and
 * clears those bits under the same lock, then rewrites only the views whose mask holds a set bit.
 * Bit 0x1 is a new item, 0x2 the title, 0x4 the subtitle text, 0x8 the subtitle visibility and
 * 0x10 a full rebind.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.R;

import com.milavo.android.models.SPActionBarItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public class ActionBarItemBinding2 extends ActionBarItemBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins as -1, with every bit set; the invalidateAll() call at the end of the constructor
     * replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.hintImage, 3);
    }

    public ActionBarItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The slot count 4 covers the root (0), titleView (1), labelText (2) and the hint image,
        // which sViewsWithIds places at slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the slot that setItem() registers through updateRegistration,
        // so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SPActionBarItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This is the same id that setItem() passes to notifyPropertyChanged; a value of another
        // type fails the cast with ClassCastException.
        if (145 == variableId) {
            setItem((SPActionBarItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(SPActionBarItem item) {
        // Re-registering slot 0 moves change listening from the old item to the new one, so
        // onChangeItem only hears the current item.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    // Maps the item's observable property ids to dirty flag bits.
    public final boolean onChangeItem(SPActionBarItem item, int fieldId) {
        // Field id 0 marks the whole item, as setItem() does. Each of the other three ids marks
        // one property; for example, id 232 sets 0x4, which only the subtitle text mask 0x15
        // tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 239) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during the apply sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SPActionBarItem item = mItem;
        String itemTitle = null;
        int itemSubTitleVisibility = 0;
        String itemSubTitle;

        // Example with only 0x4 set: 0x1f & 0x4 is nonzero, so the block runs and the subtitle is
        // read, while visibility (0x19) and title (0x13) stay unread and their views untouched.
        // With a null item every read is skipped, which leaves null texts and visibility 0, that
        // is View.VISIBLE.
        if ((0x1fL & dirtyFlags) != 0L) {
            // read item.subTitle
            itemSubTitle = (dirtyFlags & 0x15L) != 0L && item != null ? item.getSubTitle() : null;
            if ((dirtyFlags & 0x19L) != 0L && item != null) {
                // read item.subTitleVisibility
                itemSubTitleVisibility = item.getSubTitleVisibility();
            }
            if ((dirtyFlags & 0x13L) != 0L && item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }
        } else {
            itemSubTitle = null;
        }
        if ((0x13L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, itemSubTitle);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.labelText.setVisibility(itemSubTitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 lies in all three masks (0x13, 0x15, 0x19), so the next executeBindings() rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public ActionBarItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            , (CustomIconButton) bindings[3]
            , (CustomFontText) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
