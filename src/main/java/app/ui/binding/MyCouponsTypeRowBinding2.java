/*
 * Binds a my-coupons type row to a MyCouponsTypeRow model, plus a position and a RowClickListener
 * that are read only on click. The row is observed at slot 0, and its property changes become
 * dirty bits. executeBindings clears the bits and updates the title, the expand icon's visibility
 * and the expand icon's image. A single click listener on the root reports to onIndexClicked,
 * which passes the current row and position to the listener.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsTypeRow;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

public class MyCouponsTypeRowBinding2 extends MyCouponsTypeRowBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slot 3 is found by id; slots 0 to 2 of the four are resolved by mapBindings without
        // an entry here.
        sViewsWithIds.put(app.resources3.IdResources.myCouponsTypeIcon, 3);
    }

    public final android.view.View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;
    public final CustomFontText titleText;
    public final AppCompatImageView expandIcon;

    public MyCouponsTypeRowBinding2(final DataBindingComponent bindingComponent, final android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        if (localFieldId != 0)
            return false;
        return onRowFieldChanged((MyCouponsTypeRow) object, fieldId);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 151, 177 and 43 go to setRow, setPosition and setListener, and a value of the wrong
        // type fails its cast with ClassCastException. Any other id returns false.
        if (151 == variableId) {
            setRow((MyCouponsTypeRow) variable);
        } else if (177 == variableId) {
            setPosition((Integer) variable);
        } else if (43 == variableId) {
            setListener((RowClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Property id 0 sets 0x1, as a new row does, so all model-driven views rebind. Property 79
     * sets 0x8, which affects only the expand icon image. Other ids return false.
     */
    public final boolean onRowFieldChanged(final MyCouponsTypeRow object, final int rowFieldId) {
        if (rowFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (rowFieldId == 79) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setListener(final RowClickListener listener) {
        mListener = listener;
        synchronized (this) {
            // No view reads the listener during a pass. onIndexClicked reads it at click time, so
            // a new listener takes effect without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(final MyCouponsTypeRow row) {
        updateRegistration(0, row);
        mItem = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(final Integer position) {
        mPosition = position;
        synchronized (this) {
            // Like the listener, the position is read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceView, View view) {
        // ignore sourceView == 1
        // item
        final MyCouponsTypeRow mItem = this.mItem;
        // position
        final Integer position = this.mPosition;
        // listener
        final RowClickListener listener = this.mListener;
        // A null listener drops the click. The row and position are passed as they are, and either
        // may be null.
        if (listener != null) {
            listener.onRowClick(view, mItem, position);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local titleText shadows the field, so the view is referenced as this.titleText
        // below.
        MyCouponsTypeRow row = mItem;
        String titleText = null;
        int outright = 0;
        int expandIconSrc = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                boolean outrightVal = false;
                if (row != null) {
                    outrightVal = row.isOutright();
                    titleText = row.getTitleText();
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (outrightVal)
                        dirtyFlags |= 0x40L;
                    else
                        dirtyFlags |= 0x20L;
                }
                // The expand icon is shown only for outright rows. It is GONE otherwise, including
                // when no row is bound.
                outright = outrightVal ? View.VISIBLE : View.GONE;
            }

            // Read under the 0x19 mask, so a change to property 79 alone refreshes the icon image
            // without touching the title.
            if (row != null) {
                // read row.getExpandIconSrc()
                expandIconSrc = row.getExpandIconSrc();
            }
        }

        // 0x10 is set only by invalidateAll, so the click listener is attached on the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            this.expandIcon.setVisibility(outright);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindings.bindImageResource(this.expandIcon, expandIconSrc);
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
            // 0x10 alone passes the 0x19, 0x11 and 0x10 tests, so one pass does everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public MyCouponsTypeRowBinding2(final DataBindingComponent bindingComponent, final android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
        );
        this.layoutRoot.setTag(null);
        this.titleText = (CustomFontText) bindings[1];
        this.titleText.setTag(null);
        this.expandIcon = (AppCompatImageView) bindings[2];
        this.expandIcon.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass attaches a non-null listener.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }
}
