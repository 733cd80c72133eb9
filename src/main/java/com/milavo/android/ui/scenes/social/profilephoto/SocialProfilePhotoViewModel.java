/*
 * Holds the state for the profile-photo picker. The constructor starts loading the current user's
 * avatars at once, and setProfilePhoto sends the chosen id. Both calls run through
 * SocialCalls.load with this view model as scope. Their results reach the two MutableLiveData
 * fields through the handler classes, which reach those fields with the static access$ accessors.
 */
package com.milavo.android.ui.scenes.social.profilephoto;

import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.SocialAvatarResponse;
import com.milavo.domain.util.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.extensions.ResourceExtensionsKtKt;
import app.social.SocialApi;
import app.social.SocialCalls;
import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@HiltViewModel
public final class SocialProfilePhotoViewModel extends ViewModel {
    public final MutableLiveData<List<SocialAvatarResponse>> photosData;
    public final SocialApi repository;
    public final MutableLiveData<SimpleResponse> saveResponseData;

    @Inject
    public SocialProfilePhotoViewModel(SocialApi dataSource) {
        photosData = new MutableLiveData<>();
        saveResponseData = new MutableLiveData<>();
        repository = dataSource;

        // Runs in the constructor, so the fetch starts as soon as Hilt creates the view model,
        // once per view model instance rather than once per activity creation.
        loadPhotos();
    }

    /**
     * Static accessors let the separate handler classes reach the private-use fields; they return
     * the same LiveData instances that the activity observes.
     */
    public static final MutableLiveData access$getPhotosData$p(SocialProfilePhotoViewModel socialProfilePhotoViewModel) {
        return socialProfilePhotoViewModel.photosData;
    }

    public static final MutableLiveData access$getSaveResponseData$p(SocialProfilePhotoViewModel socialProfilePhotoViewModel) {
        return socialProfilePhotoViewModel.saveResponseData;
    }

    public final void loadPhotos() {
        SocialCalls.load(this, repository::fetchCurrentUserProfile, new Function1<Resource<List<SocialAvatarResponse>>, Unit>() {
            @Override
            public Unit invoke(Resource<List<SocialAvatarResponse>> resource) {
                // A loaded list goes to PhotosResponseHandler; an error shows the service's message.
                ResourceExtensionsKtKt.onSuccessOrError(resource, new PhotosResponseHandler(SocialProfilePhotoViewModel.this));

                return Unit.INSTANCE;
            }
        });
    }

    public final MutableLiveData<SimpleResponse> getSaveResponse() {
        return saveResponseData;
    }

    public final SocialApi getRepository() {
        return repository;
    }

    public final MutableLiveData<List<SocialAvatarResponse>> getPhotos() {
        return photosData;
    }

    public final void setProfilePhoto(String photoId) {
        // A null id sends nothing and posts nothing, so the screen shows no dialog and stays open.
        if (photoId != null) {
            // The lambda adapts fetchCouponLikes to the one-argument shape that SocialCalls.load
            // expects, capturing photoId and passing the continuation through.
            SocialCalls.load(this, continuation -> getRepository().fetchCouponLikes(photoId, continuation), new Function1<Resource<SimpleResponse>, Unit>() {
                @Override
                public Unit invoke(Resource<SimpleResponse> resource) {
                    ResourceExtensionsKtKt.onSuccessOrError(resource, new SaveResponseHandler(SocialProfilePhotoViewModel.this));

                    return Unit.INSTANCE;
                }
            });
        }
    }
}
