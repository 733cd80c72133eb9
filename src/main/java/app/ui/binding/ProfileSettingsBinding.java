/*
 * Data binding for a layout driven by a ProfileViewModel's ProfileFormState: the save button's
 * enabled state, a nickname text watcher on the input field and two circular images.
 * setSettingsModel or invalidateAll marks work as dirty. executeBindings then reads the form from
 * the model, registers it in observable slot 0 and rebinds only the views whose dirty mask
 * matches. Later changes reported by the form arrive through onFieldChange and onProfileChanged,
 * which set narrower bits so that, for example, a photo change redraws one image.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;
import app.di.social.ProfileFormState;
import app.di.social.ProfileViewModel;
import app.resources3.IdResources;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomActionBarViewV5;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.SettingsSwitchView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ProfileSettingsBinding extends SettingsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only slots 5 to 15 are listed here. Slots 0 to 4 are the views that carry binding tags, which
   * is why the constructor clears those five tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(IdResources.op, 5);
    sViewsWithIds.put(IdResources.Mh, 6);
    sViewsWithIds.put(IdResources.t9, 7);
    sViewsWithIds.put(IdResources.d4, 8);
    sViewsWithIds.put(IdResources.S6, 9);
    sViewsWithIds.put(IdResources.Mo, 10);
    sViewsWithIds.put(IdResources.Go, 11);
    sViewsWithIds.put(IdResources.Zi, 12);
    sViewsWithIds.put(IdResources.K6, 13);
    sViewsWithIds.put(IdResources.Lb, 14);
    sViewsWithIds.put(IdResources.Ss, 15);
  }

  public final ConstraintLayout rootLayout;

  public final CircularImageView avatarImage3;

  public final CircularImageView secondAvatarImage;

  public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // Asks for 16 slots, one above the highest index, 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 gives one observable slot, slot 0, which executeBindings fills with the
    // profile form.
    super(bindingComponent, root, 1
        , (MisliButton) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (MaterialCardView) bindings[13]
        , (TextInputLayout) bindings[9]
        , (TextInputEditText) bindings[3]
        , (CircularImageView) bindings[7]
        , (ImageView) bindings[14]
        , (ConstraintLayout) bindings[6]
        , (SettingsSwitchView) bindings[12]
        , (SettingsSwitchView) bindings[11]
        , (SettingsSwitchView) bindings[10]
        , (CustomActionBarViewV5) bindings[5]
        , (AppCompatTextView) bindings[15]
        );
    this.saveButton.setTag(null);
    this.inputField.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage3 = (CircularImageView) bindings[1];
    this.avatarImage3.setTag(null);
    this.secondAvatarImage = (CircularImageView) bindings[2];
    this.secondAvatarImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onProfileChanged((ProfileFormState) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 sets bit 0, which every mask in executeBindings() includes. Ids 183, 28 and 261 set bits 2, 3 and
   * 4, and each of those is tested by just one view update. Unknown ids return false.
   */
  public final boolean onProfileChanged(ProfileFormState object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 183) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 261) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, and a value of the wrong type under 265 throws
    // ClassCastException.
    if (265 == variableId) {
      setSettingsModel((ProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSettingsModel(ProfileViewModel SettingsModel) {
    // Bit 1 is in every mask in executeBindings, so a new model refreshes the form registration
    // and all four views.
    this.mSettingsModel = SettingsModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Uses id 265, the same id setVariable accepts for this model.
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so bits set while this pass runs are kept
      // for the next pass and not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean settingsModelSaveEnabled = false;
    TextWatcher settingsModelProfileFormNicknameWatcher = null;
    ProfileFormState settingsModelProfileForm = null;
    Bitmap settingsModelProfileFormPhoto = null;
    String settingsModelProfileFormProfilePhoto = null;
    Boolean settingsModelProfileFormSaveEnabled = null;
    ProfileViewModel settingsModel = this.mSettingsModel;

    // 0x3f covers bits 0 to 5, so any dirty bit re-reads the form from the model. A null model
    // leaves the form null.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((settingsModel) != null) {
          settingsModelProfileForm = settingsModel.getProfileForm();
        }
        // Slot 0 is the one onFieldChange() casts to ProfileFormState. This call is made even when the form is
        // null.
        updateRegistration(0, settingsModelProfileForm);

        // 0x27 is bits 0, 1, 2 and 5. For example, onProfileChanged with field id 183 leaves only
        // 0x4 dirty: 0x4 & 0x27 is nonzero, but 0x4 masked with 0x2b, 0x23 or 0x33 is zero, so
        // only avatarImage3 is rebound.
        if ((dirtyFlags & 0x27L) != 0 && settingsModelProfileForm != null) {
          settingsModelProfileFormProfilePhoto = settingsModelProfileForm.getProfilePhoto();
        }
        if ((dirtyFlags & 0x2bL) != 0 && settingsModelProfileForm != null) {
          settingsModelProfileFormPhoto = settingsModelProfileForm.getPhoto();
        }
        if ((dirtyFlags & 0x23L) != 0 && settingsModelProfileForm != null) {
          settingsModelProfileFormNicknameWatcher = settingsModelProfileForm.getNicknameWatcher();
        }
        if ((dirtyFlags & 0x33L) != 0) {
            if (settingsModelProfileForm != null) {
              settingsModelProfileFormSaveEnabled = settingsModelProfileForm.getSaveEnabled();
            }
            // safeUnbox turns a null Boolean into false, so a missing form or a null save flag
            // leaves the save button disabled.
            settingsModelSaveEnabled = ViewDataBinding.safeUnbox(settingsModelProfileFormSaveEnabled);
        }
    }
    // With a null model or form, each view whose mask matches still gets a value here: false for
    // the button and null for the watcher and both images.
    if ((dirtyFlags & 0x33L) != 0) {
      this.saveButton.setEnabled(settingsModelSaveEnabled);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      ViewBindings.bindTextWatcher(this.inputField, settingsModelProfileFormNicknameWatcher);
    }
    if ((dirtyFlags & 0x27L) != 0) {
      ViewBindings.bindImageUrl(this.avatarImage3, settingsModelProfileFormProfilePhoto);
    }
    if ((dirtyFlags & 0x2bL) != 0) {
      ViewBindings.bindBitmap(this.secondAvatarImage, settingsModelProfileFormPhoto);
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 5 is set, and every mask in executeBindings() includes it, so this pass writes all four views.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
  // bit 0: profile form, bit 1: settings model, bit 2: profile photo, bit 3: photo,
  // bit 4: save enabled, bit 5: rebind everything
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
