/*
 * Wraps the photo-list callback as a one-argument Kotlin function. The view model's loadPhotos
 * passes it to onSuccessOrError, and invoke forwards the list into the view model's photosData
 * LiveData through the static accessor; the activity observes that LiveData to build its avatar
 * grid.
 */
package com.milavo.android.ui.scenes.social.profilephoto;

import com.milavo.android.network.responses.SocialAvatarResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotosResponseHandler extends Lambda<Unit> implements Function1<List<SocialAvatarResponse>, Unit> {
    public final SocialProfilePhotoViewModel viewModel;

    public PhotosResponseHandler(SocialProfilePhotoViewModel socialProfilePhotoViewModel) {
        // super(1) records the function's arity, one parameter, for the Kotlin Lambda base.
        super(1);
        this.viewModel = socialProfilePhotoViewModel;
    }

    @Override
    public Unit invoke(List<SocialAvatarResponse> photos) {
        postPhotos(photos);
        return Unit.INSTANCE;
    }

    public final void postPhotos(List<SocialAvatarResponse> photos) {
        // Posts the list SocialApi unwrapped from the reply, null included. Observers receive
        // that null as the list.
        SocialProfilePhotoViewModel.access$getPhotosData$p(this.viewModel).setValue(photos);
    }
}
