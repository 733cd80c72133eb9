/*
 * Keeps the main header views in step with an observable MainHeaderViewItem and routes taps on
 * nine views back to it. setItem and property changes on the item set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the lock, rereads only
 * the item values whose masks they touch, and writes them into the text, visibility, drawable and
 * avatar views. Click listeners are built once in the constructor and attached only on a full pass
 * after invalidateAll. Each click looks up the current item at that moment, so replacing the item
 * needs no new listeners.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;
import com.milavo.android.R;

import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

/**
 * Binds a MainHeaderViewItem to the header views. The dirty bits are: 0x1 for a replaced item (or
 * its field 0), 0x2 for field 183, 0x4 for field 15, 0x8 for field 244, 0x10 for field 29, 0x20
 * for field 12, and 0x40 for the full pass requested by invalidateAll().
 */
public class MainHeaderBinding5 extends MainHeaderBinding4 implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three container views come from IDs, in slots 19 to 21. All lower slots are found
     * by tag instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_root, 19);
        sViewsWithIds.put(R.id.header_content, 20);
        sViewsWithIds.put(R.id.header_items, 21);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout5;
    @NonNull
    public final View spacer;
    @NonNull
    public final ImageView avatarImage2;
    @NonNull
    public final CustomFontText amountText;
    @NonNull
    public final CustomFontText bonusText;
    @NonNull
    public final CustomFontButton loginButton;
    @NonNull
    public final ImageView homeLogo;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback6;
    // values
    public long mDirtyFlags = -1L;

    public MainHeaderBinding5(DataBindingComponent bindingComponent, View root) {
        // 22 is the array size, one slot per tagged or mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public MainHeaderBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Index 0 is the item, which onFieldChange routes to
        // onItemChanged.
        super(bindingComponent, root, 1, (LinearLayout) bindings[15], (ImageView) bindings[8], (ImageView) bindings[2], (CustomFontButton) bindings[3], (CustomFontButton) bindings[4], (LinearLayout) bindings[12], (RelativeLayout) bindings[9], (CustomFontText) bindings[13], (CustomFontText) bindings[14], (LinearLayout) bindings[21], (LinearLayout) bindings[1], (RelativeLayout) bindings[7], (CircularImageView) bindings[10], (ConstraintLayout) bindings[20], (RelativeLayout) bindings[19]);
        // These twelve superclass views, with the seven this class keeps below, cover slots 0 to
        // 18, the ones found by tag. The three ID-mapped views get no setTag call.
        topLayout.setTag(null);
        leftIcon.setTag(null);
        rightIcon.setTag(null);
        leftButton.setTag(null);
        rightButton.setTag(null);
        // The views this class keeps come from slots 0, 5, 6, 11, 16, 17 and 18. The rest were
        // handed to the superclass above.
        rootLayout5 = (RelativeLayout) bindings[0];
        rootLayout5.setTag(null);
        spacer = (View) bindings[11];
        spacer.setTag(null);
        avatarImage2 = (ImageView) bindings[16];
        avatarImage2.setTag(null);
        amountText = (CustomFontText) bindings[17];
        amountText.setTag(null);
        bonusText = (CustomFontText) bindings[18];
        bonusText.setTag(null);
        loginButton = (CustomFontButton) bindings[5];
        loginButton.setTag(null);
        homeLogo = (ImageView) bindings[6];
        homeLogo.setTag(null);
        contentLayout.setTag(null);
        centerLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        footerLayout.setTag(null);
        badgeLayout.setTag(null);
        avatarImage.setTag(null);
        setRootTag(root);

        // Each listener carries a source number that onIndexClicked switches on. That number is
        // not the one in the field name: mCallback1 carries 5, mCallback5 carries 3, and so on.
        mCallback1 = new IndexedClickListener(this, 5);
        mCallback5 = new IndexedClickListener(this, 3);
        mCallback3 = new IndexedClickListener(this, 1);
        mCallback7 = new IndexedClickListener(this, 8);
        mCallback2 = new IndexedClickListener(this, 6);
        mCallback8 = new IndexedClickListener(this, 4);
        mCallback4 = new IndexedClickListener(this, 2);
        mCallback9 = new IndexedClickListener(this, 9);
        mCallback6 = new IndexedClickListener(this, 7);

        // Requests the first full pass. Until then mDirtyFlags is -1, so hasPendingBindings() already reports
        // pending work.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item registered in setItem, is observed. Any other ID reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onItemChanged((MainHeaderViewItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 264 is the item variable. setItem notifies the same ID after storing the item.
        if (264 == variableId) {
            setItem((MainHeaderViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MainHeaderViewItem Item) {
        // Registers the new item as local field 0, so its property changes reach onFieldChange.
        // Passing null stops observing the previous item.
        updateRegistration(0, Item);

        this.mainHeaderItem = Item;
        synchronized (this) {
            // 0x1 is in every mask that executeBindings tests, so all item-derived values are
            // reread. The listener block, which needs 0x40, is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(264);
        // Schedules the pass that applies the new item.
        super.requestRebind();
    }

    /**
     * Example: a change to field 29 sets 0x10, and only the 0x51 mask contains it. The next pass
     * rereads getBonusAmount and sets bonusText and subtitleText, leaving the other views
     * untouched.
     */
    public final boolean onItemChanged(MainHeaderViewItem Item, int fieldId) {
        // Each observed property sets only its own bit, so executeBindings() rereads just the values whose mask
        // contains it. fieldId 0 counts as a whole-item change. Unknown IDs return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 183) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 244) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexClicked(int sourceId, View view) {
        // Sources 1 and 6 both call onHomeImage, 2 and 3 call onLoginButton, and 7 and 8 call
        // onProfileButton. Each case reads mainHeaderItem when the tap happens, so a tap while no
        // item is set does nothing.
        switch (sourceId) {
            case 1: {
                MainHeaderViewItem item = mainHeaderItem;
                if (item != null) {
                    item.onHomeImage();
                }
                break;
            }
            case 2: {
                MainHeaderViewItem item = mainHeaderItem;
                if (item != null) {
                    item.onLoginButton();
                }
                break;
            }
            case 3: {
                MainHeaderViewItem item = mainHeaderItem;
                if (item != null) {
                    item.onLoginButton();
                }
                break;
            }
            case 4: {
                MainHeaderViewItem item = mainHeaderItem;
                if (item != null) {
                    item.onRegisterButton();
                }
                break;
            }
            case 5: {
                MainHeaderViewItem item = mainHeaderItem;
                if (item != null) {
                    item.onHelpButton();
                }
                break;
            }
            case 6: {
                MainHeaderViewItem item = mainHeaderItem;
                if (item != null) {
                    item.onHomeImage();
                }
                break;
            }
            case 7: {
                MainHeaderViewItem item = mainHeaderItem;
                if (item != null) {
                    item.onProfileButton();
                }
                break;
            }
            case 8: {
                MainHeaderViewItem item = mainHeaderItem;
                if (item != null) {
                    item.onProfileButton();
                }
                break;
            }
            case 9: {
                MainHeaderViewItem item = mainHeaderItem;
                if (item != null) {
                    item.setAmountVisibility();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared in one locked step. A change that arrives during the
            // pass therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same item even if setItem runs
        // meanwhile.
        MainHeaderViewItem item = mainHeaderItem;
        boolean itemLoginViewVisibility = false;
        boolean itemAmountVisible = false;
        String itemAmount = null;
        int footerLayoutAndroidVisibility = 0;
        Drawable amountVisibilityIcon = null;
        int badgeLayoutAndroidVisibility = 0;
        String itemBonusAmount = null;
        String itemProfilePhoto = null;
        boolean itemAnnouncementVisibility = false;
        int spacerAndroidVisibility = 0;
        int contentLayoutAndroidVisibility = 0;
        String itemTotalAmount = null;
        int avatarImagePlaceholder = 0;

        // With none of the bits 0x1 to 0x40 set, no item getter runs and the locals keep their
        // defaults.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                // Field 12 (0x20) rereads the amount, which is shown only in amountText.
                itemAmount = ((item) != null) ? item.getAmount() : null;
            }
            if ((dirtyFlags & 0x51L) != 0) {

                itemBonusAmount = ((item) != null) ? item.getBonusAmount() : null;
            }
            // Login and amount visibility have no field bit of their own, so they are reread only
            // when the item is replaced or on a full pass.
            if ((dirtyFlags & 0x41L) != 0) {
                // With a null item both flags stay false. The badge and content layouts become
                // GONE, the footer VISIBLE, and avatarImage2 gets the hidden-amount icon.
                if (item != null) {
                    // read item.getLoginViewVisibility()
                    itemLoginViewVisibility = item.getLoginViewVisibility();
                    // read item.isAmountVisible()
                    itemAmountVisible = item.isAmountVisible();
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (itemLoginViewVisibility) {
                        dirtyFlags |= 0x4100L;
                    } else {
                        dirtyFlags |= 0x2080L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (itemAmountVisible) {
                        dirtyFlags |= 0x1400L;
                    } else {
                        dirtyFlags |= 0xa00L;
                    }
                }

                // Badge and footer always take opposite states. A true login flag gives badge
                // VISIBLE and footer GONE, and false gives the reverse.
                badgeLayoutAndroidVisibility = itemLoginViewVisibility ? View.VISIBLE : View.GONE;
                footerLayoutAndroidVisibility = itemLoginViewVisibility ? View.GONE : View.VISIBLE;
                // A true amount flag picks ic_amount_visible, false picks ic_amount_hidden. The
                // drawable is resolved with avatarImage2's context before any view is touched.
                amountVisibilityIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage2.getContext(), itemAmountVisible ? R.drawable.ic_amount_visible : R.drawable.ic_amount_hidden);
                contentLayoutAndroidVisibility = itemAmountVisible ? View.VISIBLE : View.GONE;
            }
            // Field 183 (0x2) rereads only the profile photo, and the avatar is rebound with it
            // below.
            if ((dirtyFlags & 0x43L) != 0) {

                itemProfilePhoto = ((item) != null) ? item.getProfilePhoto() : null;
            }
            // Field 15 (0x4) reaches here. A true value shows the spacer, while false or a null
            // item hides it with GONE.
            if ((dirtyFlags & 0x45L) != 0) {
                if (item != null) {
                    // read item.getAnnouncementVisibility()
                    itemAnnouncementVisibility = item.getAnnouncementVisibility();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (itemAnnouncementVisibility) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                spacerAndroidVisibility = itemAnnouncementVisibility ? View.VISIBLE : View.GONE;
            }
            // Field 244 (0x8) rereads only the total amount, which goes to titleText.
            if ((dirtyFlags & 0x49L) != 0) {

                itemTotalAmount = ((item) != null) ? item.getTotalAmount() : null;
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The placeholder does not depend on the item. It is set whenever the photo is
            // rebound, for example after field 183 (0x2).
            avatarImagePlaceholder = R.drawable.ic_profile_placeholder;
        }
        // Listeners are attached only in a pass carrying 0x40, that is, after invalidateAll(). For example,
        // topLayout reaches source 9 (setAmountVisibility), homeLogo reaches 5 (onHelpButton) and
        // loginButton reaches 4 (onRegisterButton).
        if ((dirtyFlags & 0x40L) != 0) {

            this.topLayout.setOnClickListener(mCallback9);
            // The remaining pairs are leftIcon 6 and rightIcon 1 (onHomeImage), leftButton 2 and
            // rightButton 3 (onLoginButton), and centerLayout 7 and contentLayout 8
            // (onProfileButton).
            this.leftIcon.setOnClickListener(mCallback2);
            this.rightIcon.setOnClickListener(mCallback3);
            this.leftButton.setOnClickListener(mCallback4);
            this.rightButton.setOnClickListener(mCallback5);
            this.loginButton.setOnClickListener(mCallback8);
            this.homeLogo.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback7);
            this.centerLayout.setOnClickListener(mCallback6);
        }
        // The spacer is written only for 0x1, 0x4 or 0x40, so other changes leave it as it was
        // last set.
        if ((dirtyFlags & 0x45L) != 0) {

            this.spacer.setVisibility(spacerAndroidVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage2, amountVisibilityIcon);
            this.contentLayout.setVisibility(contentLayoutAndroidVisibility);
            this.footerLayout.setVisibility(footerLayoutAndroidVisibility);
            this.badgeLayout.setVisibility(badgeLayoutAndroidVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemAmount);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusText, itemBonusAmount);
            // The same bonus value fills both bonusText and subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemBonusAmount);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTotalAmount);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The photo and placeholder are passed together each time bit 0x1, 0x2 or 0x40 is set.
            ViewBindings.bindCircularImage(this.avatarImage, itemProfilePhoto, avatarImagePlaceholder);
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
            // This assignment replaces any pending bits with 0x40. Nothing is skipped, because
            // 0x40 is in every mask that executeBindings() tests.
            mDirtyFlags = 0x40L;
        }
        // Schedules the full pass that also attaches the click listeners.
        requestRebind();
    }
}
