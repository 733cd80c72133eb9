/*
 * Keeps the social coupon user row views in step with an observable SocialCouponUserRow. Setting
 * the row registers it as observable slot 0, so both a new row and later field notifications from
 * it become bits in mDirtyFlags. executeBindings snapshots and clears those bits under the lock,
 * reads only the row getters those bits cover, and writes texts, colors, drawables, visibility and
 * the avatar. The position and callback are not bound to any view and are read only when a click
 * arrives.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.resources3.DrawableResources;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.ui.listeners.IndexedClickListener;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.social.SocialCouponUserRow;

/**
 * Binds a SocialCouponUserRow to the user row views. Clicks on rightLayout and subtitleText reach
 * onIndexClicked and are forwarded to the RowClickListener.
 */
public class SocialCouponUserBinding2 extends SocialCouponUserBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 10 is the one view mapBindings finds by this id rather than by a binding tag, so
        // the constructor does not tag-clear it.
        sViewsWithIds.put(ResourceIds.relativeLayout, 10);
    }
    // views
    public final RelativeLayout rootLayout;
    public final CircularImageView avatarImage;
    public final ImageView statusImage;
    public final CustomFontText usernameText;
    public final CustomFontText descriptionText;
    // listeners
    public final android.view.View.OnClickListener subtitleClickListener;
    public final android.view.View.OnClickListener rightLayoutClickListener;

    public SocialCouponUserBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SocialCouponUserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 provides the single observable slot that setRow fills through
        // updateRegistration(0, row).
        super(bindingComponent, root, 1
            , (CustomIconButton) bindings[8]
            , (CustomFontText) bindings[6]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (CustomFontText) bindings[9]
            , (CustomFontText) bindings[4]
            );
        this.iconButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (com.milavo.android.ui.views.CircularImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[3];
        this.statusImage.setTag(null);
        this.usernameText = (CustomFontText) bindings[5];
        this.usernameText.setTag(null);
        this.descriptionText = (CustomFontText) bindings[7];
        this.descriptionText.setTag(null);
        this.rightLayout.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        subtitleClickListener = new IndexedClickListener(this, 2);
        rightLayoutClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x20, the one-time setup bit, which every mask in
                // executeBindings includes. The first pass therefore reads the row (null until
                // set) and attaches both click listeners.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 151, 177 and 43 route to setRow, setPosition and setCallback. The cast throws if a
        // caller passes the wrong type, and any other id returns false.
        if (151 == variableId) {
            setRow((SocialCouponUserRow) variable);
        }
        else if (177 == variableId) {
            setPosition((Integer) variable);
        }
        else if (43 == variableId) {
            setCallback((RowClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(RowClickListener callback) {
        this.rowCallback = callback;
        synchronized(this) {
            // Bit 0x4 falls outside every mask in executeBindings, so this rebind writes no view;
            // the new callback takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(SocialCouponUserRow row) {
        // updateRegistration runs before the field is set so the observer moves off the previous
        // row and onto this one; passing null simply drops the registration.
        updateRegistration(0, row);
        this.row = row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        // Stored as selectedIndex. Like the callback, bit 0x2 is in no executeBindings mask, and
        // the value is read only at click time.
        this.selectedIndex = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the registered row, is the only observable slot; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onRowFieldChanged((SocialCouponUserRow) object, fieldId);
        }
        return false;
    }
    public final boolean onRowFieldChanged(SocialCouponUserRow RowObj, int fieldId) {
        // Field id 0 marks the whole row as changed and sets the same 0x1 bit as setRow, while ids
        // 17 and 230 set narrower bits. Returning false for any other id means no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value below starts at a default so a null row still binds: strings are null,
        // booleans false and the placeholder 0. With no row, the status image and description
        // views are GONE and the non-lost colors and icons are used.
        SocialCouponUserRow row = this.row;
        java.lang.String rowUsername = null;
        java.lang.String rowDescription = null;
        java.lang.String rowNumberOfPlays = null;
        java.lang.String rowTotalPlayedAmount = null;
        java.lang.String rowProfilePhoto = null;
        int rowAvatarPlaceHolder = 0;
        boolean rowStatusVisibility = false;
        boolean rowLostCoupon = false;
        boolean rowHasUserDescription = false;
        boolean rowStatusIcon = false;
        int statusImageVisibility = 0;
        int descriptionVisibility = 0;
        int titleTextColor = 0;
        int usernameTextColor = 0;
        int descriptionTextColor = 0;
        Drawable titleDrawable = null;
        Drawable usernameDrawable = null;
        Drawable statusDrawable = null;

        // Masks group the bits by the getters they need. 0x21 (row or setup) covers texts, colors
        // and visibility; 0x29 adds field 17 for the avatar; 0x31 adds field 230 for the status
        // icon; 0x39 is their union. Example: a field-17 notification leaves 0x8, which passes
        // 0x39 and 0x29 but fails 0x21 and 0x31, so only the avatar is reloaded.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (row != null) {
                    // read row.username
                    rowUsername = row.getUsername();
                    // read row.description
                    rowDescription = row.getDescription();
                    // read row.numberOfPlays
                    rowNumberOfPlays = row.getNumberOfPlays();
                    // read row.statusVisibility
                    rowStatusVisibility = row.getStatusVisibility();
                    // read row.lostCoupon
                    rowLostCoupon = row.getLostCoupon();
                    // read row.totalPlayedAmount
                    rowTotalPlayedAmount = row.getTotalPlayedAmount();
                    // read row.hasUserDescription
                    rowHasUserDescription = row.getHasUserDescription();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (rowStatusVisibility) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (rowLostCoupon) {
                            dirtyFlags |= 0x2A0880L;
                    }
                    else {
                            dirtyFlags |= 0x150440L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (rowHasUserDescription) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // lostCoupon selects one color resource for the title, username and description
                // text, and the lost variants of the plays and amount icons. When it is false, the
                // default color and plain icons apply.
                statusImageVisibility = ((rowStatusVisibility) ? (View.VISIBLE) : (View.GONE));
                descriptionTextColor = getColorFromResource(this.descriptionText, ((rowLostCoupon) ? (StringResources.lostCouponColor) : (StringResources.defaultColor)));
                titleDrawable = AppCompatResources.getDrawable(this.titleText.getContext(), ((rowLostCoupon) ? (DrawableResources.playsIconLost) : (DrawableResources.playsIcon)));
                titleTextColor = getColorFromResource(this.titleText, ((rowLostCoupon) ? (StringResources.lostCouponColor) : (StringResources.defaultColor)));
                usernameDrawable = AppCompatResources.getDrawable(this.usernameText.getContext(), ((rowLostCoupon) ? (DrawableResources.amountIconLost) : (DrawableResources.amountIcon)));
                usernameTextColor = getColorFromResource(this.usernameText, ((rowLostCoupon) ? (StringResources.lostCouponColor) : (StringResources.defaultColor)));
                descriptionVisibility = ((rowHasUserDescription) ? (View.VISIBLE) : (View.GONE));
            }
            // A row-only change (0x1) also passes this mask, so replacing the row reloads the
            // avatar too.
            if ((dirtyFlags & 0x29L) != 0 && row != null) {
                // read row.profilePhoto
                rowProfilePhoto = row.getProfilePhoto();
                // read row.avatarPlaceHolder
                rowAvatarPlaceHolder = row.getAvatarPlaceHolder();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (row != null) {
                    // read row.statusIcon
                    rowStatusIcon = row.getStatusIcon();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (rowStatusIcon) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                statusDrawable = AppCompatResources.getDrawable(this.statusImage.getContext(), ((rowStatusIcon) ? (DrawableResources.statusIconOn) : (DrawableResources.statusIconOff)));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // iconButton and footerText share descriptionVisibility, so both hide when the row has
            // no user description.
            this.iconButton.setVisibility(descriptionVisibility);
            // Sets the plays icon as both the end and the right drawable, and shows numberOfPlays
            // as the title text.
            TextViewBindingAdapter.setDrawableEnd(this.titleText, titleDrawable);
            TextViewBindingAdapter.setDrawableRight(this.titleText, titleDrawable);
            TextViewBindingAdapter.setText(this.titleText, rowNumberOfPlays);
            this.titleText.setTextColor(titleTextColor);
            this.statusImage.setVisibility(statusImageVisibility);
            TextViewBindingAdapter.setDrawableEnd(this.usernameText, usernameDrawable);
            TextViewBindingAdapter.setDrawableRight(this.usernameText, usernameDrawable);
            // usernameText shows totalPlayedAmount with the amount icon, while the username string
            // itself goes to subtitleText below.
            TextViewBindingAdapter.setText(this.usernameText, rowTotalPlayedAmount);
            this.usernameText.setTextColor(usernameTextColor);
            // descriptionText only gets its color here; this binding never sets its text.
            this.descriptionText.setTextColor(descriptionTextColor);
            TextViewBindingAdapter.setText(this.footerText, rowDescription);
            this.footerText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, rowUsername);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Passes the photo string and placeholder resource together, so a null row passes a
            // null photo with placeholder 0.
            ViewBindings.bindCircularImage(this.avatarImage, rowProfilePhoto, rowAvatarPlaceHolder);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, statusDrawable);
        }
        // Listeners are attached only on the setup pass, since later row or field changes never
        // carry bit 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rightLayout.setOnClickListener(rightLayoutClickListener);
            this.subtitleText.setOnClickListener(subtitleClickListener);
        }
    }
    // Both click sources forward the row and its index to the callback
    @Override
    public final void onIndexClicked(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the row, index and callback at click time. A null callback makes the
        // click a no-op, while a null row or index is passed on as it is.
        switch(sourceId) {
            case 1: {
                SocialCouponUserRow row = this.row;
                java.lang.Integer selectedIndex = this.selectedIndex;
                RowClickListener callback = this.rowCallback;
                if (callback != null) {
                    callback.onRowClick(callbackArg_0, row, selectedIndex);
                }
                break;
            }
            case 2: {
                SocialCouponUserRow row = this.row;
                java.lang.Integer selectedIndex = this.selectedIndex;
                RowClickListener callback = this.rowCallback;
                if (callback != null) {
                    callback.onRowClick(callbackArg_0, row, selectedIndex);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): selectedIndex
        flag 2 (0x4L): callback
        flag 3 (0x8L): row field 17
        flag 4 (0x10L): row field 230
        flag 5 (0x20L): null
    flag mapping end*/
}
