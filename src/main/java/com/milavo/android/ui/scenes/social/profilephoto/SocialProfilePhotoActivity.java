package com.milavo.android.ui.scenes.social.profilephoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.milavo.android.R;
import com.milavo.android.models.SocialProfilePhoto;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.ui.views.CircularImageView;

import app.common.core.databinding.SocialProfilePhotoBinding;
import app.common.core.listeners.ActionCallback;
import app.common.core.ui.scenes.social.profilephoto.BaseBindingActivity;
import app.common.core.ui.scenes.social.profilephoto.SocialProfilePhotoAdapter;
import app.common.core.util.DialogHelper;
import app.common.core.util.extensions.ImageLoader;
import app.common.core.util.extensions.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import m.Unit;
import m.x.c.Function1;

/**
 * Lets the user pick one photo from a list and save it as the profile photo through the view
 * model. A save result is shown in a dialog, and OK closes the screen with RESULT_OK.
 */
public final class SocialProfilePhotoActivity extends BaseBindingActivity<SocialProfilePhotoViewModel, SocialProfilePhotoBinding> {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public SocialProfilePhotoAdapter photoAdapter;
    public String selectedPhotoId;

    /**
     * Builds a new adapter every time the photo list is emitted. selectedPhotoId is not reset
     * here, so an earlier pick survives a reload.
     */
    public final void setupAdapter(ArrayList<SocialProfilePhoto> photos) {
        photoAdapter = new SocialProfilePhotoAdapter(photos, null, new Function1<SocialProfilePhoto, Unit>() {
            @Override
            public Unit invoke(SocialProfilePhoto photo) {
                SocialProfilePhotoBinding binding = (SocialProfilePhotoBinding) mBinding;

                String path = photo.getPath();

                // A photo without a path leaves the preview as it was, but it still becomes the
                // selection below.
                if (path != null) {
                    CircularImageView circleImageView = binding.circleImageView;
                    ImageLoader.loadImage(circleImageView, path);
                }

                // Save is enabled only after a tap. Until then selectedPhotoId is null, and
                // setProfilePhoto sends nothing for null.
                binding.buttonSave.setEnabled(true);

                selectedPhotoId = photo.getId();
                return Unit.a;
            }
        }, 2, null);

        ((SocialProfilePhotoBinding) mBinding).recyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public final void observeViewModel() {
        ((SocialProfilePhotoViewModel) mViewModel).getPhotos().observe(this, this::onPhotosLoaded);
        ((SocialProfilePhotoViewModel) mViewModel).getSaveResponse().observe(this, this::showUploadResult);
    }

    private void onPhotosLoaded(ArrayList<SocialProfilePhoto> photos) {
        setupAdapter(photos);
    }

    /**
     * The dialog shows the server message, with R.string.msg_success passed to
     * StringUtils.orDefault as the fallback text.
     */
    private void showUploadResult(SimpleResponse response) {
        DialogHelper.Companion companion = DialogHelper.Companion;
        String message = response.message;
        String successText = getString(R.string.msg_success);
        // default-argument call: 66 is the mask of the arguments left to their defaults
        DialogHelper.Companion.showMessageDialog$default(companion, this, null, StringUtils.orDefault(message, successText),
                getString(R.string.lbl_ok), R.mipmap.ic_dialog_success, new ActionCallback() {
                    @Override
                    public void onPositive() {
                        // The caller receives RESULT_OK with a non-null Intent. The search
                        // screen's onActivityResult needs both before it reloads. onNegative does
                        // nothing.
                        setResult(RESULT_OK, new Intent());
                        onBackPressed();
                    }

                    @Override
                    public void onNegative() {
                    }
                }, 0, 66, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SocialProfilePhotoBinding) mBinding).setViewModel((SocialProfilePhotoViewModel) mViewModel);
        ((SocialProfilePhotoBinding) mBinding).setLifecycleOwner(this);

        // The view model starts loading in its constructor. LiveData hands its latest value to a
        // new observer, so a list that arrives before this call is still delivered.
        observeViewModel();

        ((SocialProfilePhotoBinding) mBinding).buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                ((SocialProfilePhotoViewModel) mViewModel).setProfilePhoto(SocialProfilePhotoActivity.this.selectedPhotoId);
            }
        });

        ((SocialProfilePhotoBinding) mBinding).buttonBack.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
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
