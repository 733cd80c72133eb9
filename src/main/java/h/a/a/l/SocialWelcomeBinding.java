package h.a.a.l;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.scenes.social.welcome.SocialWelcomeViewModel;

import h.a.a.s.c.b0.h.SocialProfileHolder;

/**
 * Binding of activity_social_welcome, missing from the tree and written from SocialWelcomeActivity
 * and its view model: the welcome form (hidden until the server says the member has no social
 * profile yet) with the member's name, the avatar picked, the nickname typed into the view model's
 * profile holder, and the button that makes the profile.
 */
public class SocialWelcomeBinding extends ViewDataBinding {

    public final View relativeLayoutSocialWelcome;
    public final ImageView imageViewAvatar;
    public final TextView textViewUsername;
    public final EditText editTextNickname;
    public final TextView buttonCreate;

    public SocialWelcomeViewModel viewModel;
    private boolean dirty;
    private SocialWelcomeViewModel wired;

    public SocialWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private SocialWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        relativeLayoutSocialWelcome = (View) bindings[1];
        imageViewAvatar = (ImageView) bindings[2];
        textViewUsername = (TextView) bindings[3];
        editTextNickname = (EditText) bindings[4];
        buttonCreate = (TextView) bindings[5];
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(SocialWelcomeViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Local field 0 is the view model's profile holder, whose avatar shows. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        SocialWelcomeViewModel viewModel = this.viewModel;
        if (viewModel == null) return;
        SocialProfileHolder holder = viewModel.getUserPrefs();
        updateRegistration(0, holder);
        if (holder.getAvatar() != null) imageViewAvatar.setImageBitmap(holder.getAvatar());
        // The nickname field and the button are handed over once per view model.
        if (wired != viewModel) {
            wired = viewModel;
            editTextNickname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    holder.setNickname(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            buttonCreate.setOnClickListener(v -> viewModel.reload());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }
}
