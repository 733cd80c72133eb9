package com.milavo.android.ui.scenes.social.profilephoto;

import com.milavo.android.network.responses.SocialProfilePhotoResponse;

import m.Unit;
import m.x.c.Function1;
import m.x.d.Lambda;

/**
 * Forwards the loaded photo response into the view model's photo list.
 */
public final class PhotosResponseHandler extends Lambda implements Function1<SocialProfilePhotoResponse, Unit> {
    public final SocialProfilePhotoViewModel viewModel;

    public PhotosResponseHandler(SocialProfilePhotoViewModel socialProfilePhotoViewModel) {
        super(1);
        this.viewModel = socialProfilePhotoViewModel;
    }

    @Override
    public Unit invoke(SocialProfilePhotoResponse socialProfilePhotoResponse) {
        postPhotos(socialProfilePhotoResponse);
        return Unit.a;
    }

    public final void postPhotos(SocialProfilePhotoResponse socialProfilePhotoResponse) {
        // Posts the response's data, or null when the response itself is null. Observers receive
        // that null as the list.
        SocialProfilePhotoViewModel.access$getPhotosData$p(this.viewModel).setValue(socialProfilePhotoResponse != null ? socialProfilePhotoResponse.getData() : null);
    }
}
