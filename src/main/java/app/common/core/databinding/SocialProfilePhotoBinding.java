package app.common.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.scenes.social.profilephoto.SocialProfilePhotoViewModel;
import com.milavo.android.ui.views.CircularImageView;

/**
 * Binding of activity_social_profile_photo, missing from the tree and written from
 * SocialProfilePhotoActivity: the back button, the preview of the photo picked, the list of photos
 * (its layout manager set in the layout) and the save button, disabled until a photo is picked.
 */
public class SocialProfilePhotoBinding extends ViewDataBinding {

    public final TextView buttonBack;
    public final CircularImageView circleImageView;
    public final RecyclerView recyclerView;
    public final TextView buttonSave;

    public SocialProfilePhotoViewModel viewModel;

    public SocialProfilePhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SocialProfilePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        buttonBack = (TextView) bindings[1];
        circleImageView = (CircularImageView) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        buttonSave = (TextView) bindings[4];
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
    }

    public void setViewModel(SocialProfilePhotoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
