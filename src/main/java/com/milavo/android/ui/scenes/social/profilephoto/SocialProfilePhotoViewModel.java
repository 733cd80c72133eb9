package com.milavo.android.ui.scenes.social.profilephoto;

import com.milavo.android.models.SocialProfilePhoto;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.SocialProfilePhotoResponse;

import f.r.MutableLiveData;
import f.r.ViewModel;

import app.common.core.data.resource.Resource;
import app.common.core.data.source.social.SocialDataSource;
import app.common.core.util.extensions.ResourceHandler;

import java.util.ArrayList;

import m.Unit;
import m.x.c.Function1;

/**
 * Holds the photo list and the latest save result. Loading starts as soon as the view model is
 * constructed.
 */
public final class SocialProfilePhotoViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<SocialProfilePhoto>> photosData;
    public final SocialDataSource repository;
    public final MutableLiveData<SimpleResponse> saveResponseData;

    public SocialProfilePhotoViewModel(SocialDataSource dataSource) {
        photosData = new MutableLiveData<>();
        saveResponseData = new MutableLiveData<>();
        repository = dataSource;

        // This runs inside the constructor, so repository must already be assigned above.
        loadPhotos();
    }

    public static final MutableLiveData access$getPhotosData$p(SocialProfilePhotoViewModel socialProfilePhotoViewModel) {
        return socialProfilePhotoViewModel.photosData;
    }

    public static final MutableLiveData access$getSaveResponseData$p(SocialProfilePhotoViewModel socialProfilePhotoViewModel) {
        return socialProfilePhotoViewModel.saveResponseData;
    }

    public final void loadPhotos() {
        repository.getProfilePhotos(new Function1<Resource<SocialProfilePhotoResponse>, Unit>() {
            @Override
            public Unit invoke(Resource<SocialProfilePhotoResponse> resource) {
                // The response goes to PhotosResponseHandler. Which resource states reach it
                // depends on ResourceHandler.handle.
                ResourceHandler.handle(resource, new PhotosResponseHandler(SocialProfilePhotoViewModel.this));

                return Unit.a;
            }
        });
    }

    public final MutableLiveData<SimpleResponse> getSaveResponse() {
        return saveResponseData;
    }

    public final SocialDataSource getRepository() {
        return repository;
    }

    public final MutableLiveData<ArrayList<SocialProfilePhoto>> getPhotos() {
        return photosData;
    }

    /**
     * A null id sends no request and posts nothing, so no dialog appears. This is the case before
     * the user has tapped a photo.
     */
    public final void setProfilePhoto(String photoId) {
        if (photoId != null) {
            getRepository().updateProfilePhoto(photoId, new Function1<Resource<SimpleResponse>, Unit>() {
                @Override
                public Unit invoke(Resource<SimpleResponse> resource) {
                    // Every handled save result is posted to saveResponseData, and each posted
                    // value makes the activity show a dialog.
                    ResourceHandler.handle(resource, new SaveResponseHandler(SocialProfilePhotoViewModel.this));

                    return Unit.a;
                }
            });
        }
    }
}
