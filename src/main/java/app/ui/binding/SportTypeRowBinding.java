/*
 * Binds a main sport type row to a MainSportTypeRow model, with a position and a RowClickListener
 * that are read only on click. The row is not observed, so only a new row or a full refresh
 * changes the views. executeBindings then writes the first icon's visibility, the second icon's
 * image URL and a combined title. One click listener on the root passes the current row and
 * position to the listener.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.MainSportTypeRow;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

public class SportTypeRowBinding extends MainSportTypeRowBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; all four slots are resolved by mapBindings without an id table.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final android.view.View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public SportTypeRowBinding(final DataBindingComponent bindingComponent, final android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, because setRow skips updateRegistration and the base count
        // is 0, so there are no field changes to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        // Ids 151, 177 and 43 go to setRow, setPosition and setListener. A value of the wrong type
        // fails its cast, and any other id returns false.
        if (151 == variableId) {
            setRow((MainSportTypeRow) variable);
        } else if (177 == variableId) {
            setPosition((Integer) variable);
        } else if (43 == variableId) {
            setListener((RowClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListener(final RowClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // The listener bit 0x4 and the position bit 0x2 match no mask in executeBindings. Both
            // values are read at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(final MainSportTypeRow row) {
        mItem = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }


    public void setPosition(final Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceView, View view) {
        MainSportTypeRow item = mItem;
        Integer position = mPosition;
        RowClickListener listener = mListener;
        // A null listener drops the click. The row and position may be null and are passed
        // unchanged.
        if (listener != null) {
            listener.onRowClick(view, item, position);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String text = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringJoin2 = null;
        MainSportTypeRow row = mItem;
        int visible = 0;
        String iconPath = null;
        // 0x9 combines a new row (0x1) and a full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if (row != null) {
                // read row.getOutRightIconVisibility()
                visible = row.getOutRightIconVisibility();
                // read row.getIconPath()
                iconPath = row.getIconPath();
                // read row.getCount()
                text = row.getCount();
                // read row.getSportName()
                stringJoin2 = row.getSportName();
            }
            // Builds the title as the sport name followed by the count in parentheses: name Tennis
            // with count 12 gives Tennis(12). With no row bound both parts are null, and string
            // concatenation renders them as null(null).
            text = stringJoin2 + "(" + text + ")";
        }
        // 0x8 comes only from invalidateAll, so the click listener is attached once, on the first
        // pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.firstIcon.setVisibility(visible);
            ViewBindings.bindImageUrl(this.secondIcon, iconPath);
            TextViewBindingAdapter.setText(this.titleText, text);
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
        synchronized (this) {
            // 0x8 alone passes both masks, so one pass attaches the listener and writes all three
            // views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public SportTypeRowBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (CustomFontText) bindings[3]
        );
        this.layoutRoot.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass attaches a non-null listener.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }
}
