/*
 * Abstract data-binding holder for a profile settings layout. It keeps final references to an
 * action bar, avatar, text input, save and logout controls, three SettingsSwitchView toggles and a
 * title, plus a ProfileViewModel slot. The constructor only stores the views it is given;
 * subclasses implement setSettingsModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomActionBarViewV5;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.SettingsSwitchView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import app.di.social.ProfileViewModel;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * Public and non-final; null until something stores a model, which getSettingsModel then
     * returns.
     */
    public ProfileViewModel mSettingsModel;

    public final MisliButton saveButton;

    public final AppCompatTextView emptyText;

    public final MaterialCardView cardView;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputField;

    public final CircularImageView avatarImage;

    public final ImageView logoutButton;

    public final ConstraintLayout contentLayout;

    public final SettingsSwitchView marketingSwitch;

    public final SettingsSwitchView notificationSwitch;

    public final SettingsSwitchView pushSwitch;

    public final CustomActionBarViewV5 actionBar;

    public final AppCompatTextView titleText;

    /**
     * Views arrive in the declared field order and are assigned without checks, so a null argument
     * leaves its field null.
     */
    public SettingsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MisliButton saveButton,
            AppCompatTextView emptyText,
            MaterialCardView cardView,
            TextInputLayout inputLayout,
            TextInputEditText inputField,
            CircularImageView avatarImage,
            ImageView logoutButton,
            ConstraintLayout contentLayout,
            SettingsSwitchView marketingSwitch,
            SettingsSwitchView notificationSwitch,
            SettingsSwitchView pushSwitch,
            CustomActionBarViewV5 actionBar,
            AppCompatTextView titleText
    ) {
        // Called first, as Java requires; it receives the component, the root view and the number
        // of observable fields a subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.emptyText = emptyText;
        this.cardView = cardView;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.avatarImage = avatarImage;
        this.logoutButton = logoutButton;
        this.contentLayout = contentLayout;
        this.marketingSwitch = marketingSwitch;
        this.notificationSwitch = notificationSwitch;
        this.pushSwitch = pushSwitch;
        this.actionBar = actionBar;
        this.titleText = titleText;
    }

    public ProfileViewModel getSettingsModel() {
        return this.mSettingsModel;
    }

    /**
     * Left to subclasses, which choose how the model is stored and which views it refreshes.
     */
    public abstract void setSettingsModel(ProfileViewModel settingsModel);

}
