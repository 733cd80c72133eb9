/*
 * Binds a quick-change league row: an image loaded from a URL, a name text, and a flag image whose
 * rotation comes from the row. setRow, or setVariable with id 151, stores the row and sets 0x1;
 * invalidateAll() sets 0x2. Each executeBindings() pass takes and clears the flags and, on either
 * bit, reads title, rotation and URL from the row and applies all three. Nothing is observed, so
 * later changes inside the row show only after another setRow or invalidateAll().
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.ViewBindings;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.QuickChangeLeagueRow;

public class QuickChangeLeagueRowBinding2 extends QuickChangeLeagueRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // 0x1: row changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public QuickChangeLeagueRowBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots, with no includes and no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public QuickChangeLeagueRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The four mapped views go to the superclass, and the view fields
        // used below are inherited from it.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (CircularImageView) bindings[1]
                , (CustomFontText) bindings[2]
        );
        this.flagImage.setTag(null);
        this.rowLayout.setTag(null);
        this.leagueImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 151 is accepted; any other id returns false and leaves the row unchanged.
        if (151 == variableId) {
            setRow((QuickChangeLeagueRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(QuickChangeLeagueRow Row) {
        this.mLeague = Row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickChangeLeagueRow elementRow = mLeague;
        String title = null;
        int rotation = 0;
        String flagUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null row, title and URL stay null and rotation stays 0, so the views get null
            // text, a null URL and a rotation of 0.
            if (elementRow != null) {
                title = elementRow.getTitle();
                rotation = elementRow.getRotation();
                flagUrl = elementRow.getFlagUrl();
            }

            // Rotation is applied only when ViewDataBinding.getBuildSdkInt() reports 11 or more. Otherwise flagImage
            // keeps its current rotation.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                flagImage.setRotation(rotation);
            }
            // The row's flag URL is loaded into leagueImage; flagImage receives only the rotation.
            ViewBindings.bindImageUrl(this.leagueImage, flagUrl);
            TextViewBindingAdapter.setText(this.nameText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than OR-ing into them. A pending 0x1 is replaced,
            // which is harmless because executeBindings() treats 0x1 and 0x2 alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
