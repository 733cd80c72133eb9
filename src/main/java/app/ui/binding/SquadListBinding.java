/*
 * Binds one squad row showing a home player and an away player side by side. setRow registers a
 * SquadListRow at observable slot 0 and sets bit 0x1, and whole-row changes come back through
 * onChangeRow as the same bit. invalidateAll sets bit 0x2 instead, and both bits pass the 0x3 mask
 * in executeBindings. That pass reads every row getter and writes names, numbers, visibilities,
 * position images and a background colour chosen by isManager, so a full invalidate rewrites every
 * view even with no row set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.ViewBindings;
import app.resources3.ColorResources;
import app.resources3.ResourceIds;

public class SquadListBinding extends SquadListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only squadRowLayout is placed by id, at slot 9. Slots 0 to 8 are the views the
        // constructor takes and untags.
        viewIdMap.put(ResourceIds.squadRowLayout, 9);
    }
    // views
    public final RelativeLayout homePlayerContainer;
    public final RelativeLayout homePlayerContainerLayout;
    public final CircularImageView homePlayerImage;
    public final CustomFontText homePlayerNumber;
    public final RelativeLayout awayPlayerContainerLayout;
    public final CircularImageView awayPlayerImage;
    public final CustomFontText awayPlayerNumber;

    public SquadListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    public SquadListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the observable slot used for the row. Slots 8, 4 and
        // 9 go to the parent in that order, and the parent's firstText and secondText fields are
        // untagged right after.
        super(bindingComponent, root, 1
            , (com.milavo.android.ui.views.CustomFontText) bindings[8]
            , (com.milavo.android.ui.views.CustomFontText) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
        );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.homePlayerContainer = (android.widget.RelativeLayout) bindings[0];
        this.homePlayerContainer.setTag(null);
        this.homePlayerContainerLayout = (android.widget.RelativeLayout) bindings[1];
        this.homePlayerContainerLayout.setTag(null);
        this.homePlayerImage = (com.milavo.android.ui.views.CircularImageView) bindings[2];
        this.homePlayerImage.setTag(null);
        this.homePlayerNumber = (com.milavo.android.ui.views.CustomFontText) bindings[3];
        this.homePlayerNumber.setTag(null);
        this.awayPlayerContainerLayout = (android.widget.RelativeLayout) bindings[5];
        this.awayPlayerContainerLayout.setTag(null);
        this.awayPlayerImage = (com.milavo.android.ui.views.CircularImageView) bindings[6];
        this.awayPlayerImage.setTag(null);
        this.awayPlayerNumber = (com.milavo.android.ui.views.CustomFontText) bindings[7];
        this.awayPlayerNumber.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((com.milavo.android.ui.views.list.models.SquadListRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRow((com.milavo.android.ui.views.list.models.SquadListRow) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than 0 sets no bit and returns false, so a change reported for a single
     * property does not redraw the row. Only a whole-row notice or a new setRow does.
     */
    public final boolean onChangeRow(com.milavo.android.ui.views.list.models.SquadListRow Row, int fieldId) {
        // 0 is the whole row
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            // Ignore
            return false;
        }
    }

    public void setRow(@Nullable com.milavo.android.ui.views.list.models.SquadListRow Row) {
        // Moves the slot-0 observer from any previous row to this one, or drops it for null,
        // before the field is replaced.
        updateRegistration(0, Row);
        this.mSquadRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milavo.android.ui.views.list.models.SquadListRow row = mSquadRow;

        int awayContainerBackgroundColor = 0;
        int rowHomeVisibility = 0;
        java.lang.String rowHomePlayerName = null;
        int homeContainerBackgroundColor = 0;
        java.lang.String rowHomePlayerNumber = null;
        boolean rowManager = false;
        int rowHomePlayerPositionColor = 0;
        int rowAwayPlayerPositionColor = 0;
        int rowAwayVisibility = 0;
        java.lang.String rowAwayPlayerNumber = null;
        java.lang.String rowAwayPlayerName = null;

        // Bit 0x1 (row) and bit 0x2 (full invalidate) share this block, so either one reads every
        // getter and writes every view below.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null row, names and numbers stay null, both visibilities stay 0
                // (View.VISIBLE), position resource ids stay 0, and rowManager stays false, so
                // both containers take the player background.
                if (row != null) {
                    // read row.homePlayerName
                    rowHomePlayerName = row.getHomePlayerName();
                    // read row.awayPlayerNumber
                    rowAwayPlayerNumber = row.getAwayPlayerNumber();
                    // read row.awayPlayerName
                    rowAwayPlayerName = row.getAwayPlayerName();
                    // read row.isManager()
                    rowManager = row.isManager();
                    // read row.awayVisibility
                    rowAwayVisibility = row.getAwayVisibility();
                    // read row.homeVisibility
                    rowHomeVisibility = row.getHomeVisibility();
                    // read row.awayPlayerPositionColor
                    rowAwayPlayerPositionColor = row.getAwayPlayerPositionColor();
                    // read row.homePlayerNumber
                    rowHomePlayerNumber = row.getHomePlayerNumber();
                    // read row.homePlayerPositionColor
                    rowHomePlayerPositionColor = row.getHomePlayerPositionColor();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (rowManager) {
                        dirtyFlags |= 0x28L;
                    }
                    else {
                        dirtyFlags |= 0x14L;
                    }
                }


                // Both sides follow the same rule: a manager row gives each container
                // managerRowBackground, and any other row gives playerRowBackground. Each colour
                // is resolved through that container view's own resources.
                if(rowManager){
                            awayContainerBackgroundColor = getColorFromResource(awayPlayerContainerLayout, ColorResources.managerRowBackground);
                        }else{
                            awayContainerBackgroundColor = getColorFromResource(awayPlayerContainerLayout, ColorResources.playerRowBackground);
                        }
                homeContainerBackgroundColor = getColorFromResource(homePlayerContainerLayout, rowManager ? ColorResources.managerRowBackground : ColorResources.playerRowBackground);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    // firstText shows the away name with awayVisibility, and secondText shows the
                    // home name with homeVisibility. Each side's container reuses its text's
                    // visibility, so hiding one side hides its name, container, image and number
                    // together.
                    TextViewBindingAdapter.setText(this.firstText, rowAwayPlayerName);
                    this.firstText.setVisibility(rowAwayVisibility);
                    TextViewBindingAdapter.setText(this.secondText, rowHomePlayerName);
                    this.secondText.setVisibility(rowHomeVisibility);
                    // The resolved int colour is wrapped in a drawable, which replaces the
                    // container's previous background on every pass.
                    ViewBindingAdapter.setBackground(this.homePlayerContainerLayout, Converters.convertColorToDrawable(homeContainerBackgroundColor));
                    this.homePlayerContainerLayout.setVisibility(rowHomeVisibility);
                    // The position colour values go to each player's circular image as image
                    // resource ids.
                    ViewBindings.bindImageResource(this.homePlayerImage, rowHomePlayerPositionColor);
                    TextViewBindingAdapter.setText(this.homePlayerNumber, rowHomePlayerNumber);
                    ViewBindingAdapter.setBackground(this.awayPlayerContainerLayout, Converters.convertColorToDrawable(awayContainerBackgroundColor));
                    this.awayPlayerContainerLayout.setVisibility(rowAwayVisibility);
                    ViewBindings.bindImageResource(this.awayPlayerImage, rowAwayPlayerPositionColor);
                    TextViewBindingAdapter.setText(this.awayPlayerNumber, rowAwayPlayerNumber);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): null
    flag mapping end*/
}
