/*
 * Lets the user pick one avatar from a server-provided list and save it as their social profile
 * photo. onCreate binds the view model, starts observing and wires the buttons. When photosData
 * arrives, the grid adapter is rebuilt; a tap previews the avatar and remembers its id, and Save
 * sends that id through the view model. The save result arrives on saveResponseData and shows a
 * dialog whose confirm returns RESULT_OK to the caller and closes the screen.
 */
package com.milavo.android.ui.scenes.social.profilephoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.milavo.android.R;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.SocialAvatarResponse;
import com.milavo.android.ui.scenes.zenmerex.BaseActivity;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.utils.PopupDisplay;

import app.common.core.databinding.SocialProfilePhotoBinding;
import app.extensions.ImageViewUtilsKtKt;
import app.extensions.StringExtensionsKt;
import app.social4.AvatarAdapter;
import callbacks.DialogCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SocialProfilePhotoActivity extends BaseActivity<SocialProfilePhotoViewModel, SocialProfilePhotoBinding> {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public AvatarAdapter photoAdapter;
    /**
     * Id of the last tapped avatar; it stays null until a tap, and setProfilePhoto sends nothing
     * while it is null.
     */
    public String selectedPhotoId;

    public final void setupAdapter(List<SocialAvatarResponse> photos) {
        // Each photosData emission builds and installs a fresh adapter; selectedPhotoId is not
        // reset, so an earlier pick still applies to Save.
        photoAdapter = new AvatarAdapter();
        photoAdapter.setAvatars(photos);
        photoAdapter.setAvatarClickListener(new Function1<SocialAvatarResponse, Unit>() {
            @Override
            public Unit invoke(SocialAvatarResponse photo) {
                SocialProfilePhotoBinding binding = SocialProfilePhotoActivity.this.binding;

                String path = photo.getPath();

                // An avatar without a path leaves the preview unchanged, yet the tap still selects
                // its id and enables Save.
                if (path != null) {
                    CircularImageView circleImageView = binding.circleImageView;
                    ImageViewUtilsKtKt.loadImage(circleImageView, path);
                }

                binding.buttonSave.setEnabled(true);

                selectedPhotoId = photo.getId();
                return Unit.INSTANCE;
            }
        });

        binding.recyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs unconditionally after the default back handling, so both the back button and
        // the dialog confirm close the screen.
        finish();
    }

    public final void observeViewModel() {
        // Passing this as owner ties both observers to the activity lifecycle, and LiveData
        // delivers an already-loaded list as soon as observation starts.
        viewModel.getPhotos().observe(this, this::onPhotosLoaded);
        viewModel.getSaveResponse().observe(this, this::showUploadResult);
    }

    private void onPhotosLoaded(List<SocialAvatarResponse> photos) {
        setupAdapter(photos);
    }

    /**
     * The dialog shows the server message, with R.string.msg_success passed to
     * orDefault as the fallback text.
     */
    private void showUploadResult(SimpleResponse response) {
        // message is read straight off the response, so this relies on saveResponseData never
        // holding null.
        String message = response.message;
        String successText = getString(R.string.msg_success);
        PopupDisplay.showPromptDialog(this, null, StringExtensionsKt.orDefault(message, successText),
                getString(R.string.lbl_ok), null, R.mipmap.ic_dialog_success, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // The caller receives RESULT_OK with a non-null Intent. The search
                        // screen's onActivityResult needs both before it reloads. onCancel does
                        // nothing.
                        setResult(RESULT_OK, new Intent());
                        onBackPressed();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setViewModel(viewModel);
        // setLifecycleOwner lets LiveData used in layout expressions update the views while the
        // activity is active.
        binding.setLifecycleOwner(this);

        observeViewModel();

        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                viewModel.setProfilePhoto(SocialProfilePhotoActivity.this.selectedPhotoId);
            }
        });

        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                onBackPressed();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_profile_photo;
    }

    @Override
    public Class<SocialProfilePhotoViewModel> getViewModelClass() {
        return SocialProfilePhotoViewModel.class;
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Returns the cached view for an id, filling the cache from findViewById on first use; a view
     * that is not found returns null and is not cached, so later calls retry the lookup.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(Integer.valueOf(i));

        if (view == null) {
            view = findViewById(i);

            if (view == null) return null;
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
