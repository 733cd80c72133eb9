/*
 * Carries the result of a profile-photo save back to the screen: setProfilePhoto hands it to
 * onSuccessOrError, and invoke stores the SimpleResponse in saveResponseData through the view
 * model's static accessor, where the activity's observer turns it into the result dialog.
 */
package com.milavo.android.ui.scenes.social.profilephoto;

import com.milavo.android.network.responses.SimpleResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveResponseHandler extends Lambda<Unit> implements Function1<SimpleResponse, Unit> {
    public final SocialProfilePhotoViewModel viewModel;

    public SaveResponseHandler(SocialProfilePhotoViewModel socialProfilePhotoViewModel) {
        super(1);
        this.viewModel = socialProfilePhotoViewModel;
    }

    @Override
    public Unit invoke(SimpleResponse simpleResponse) {
        postSaveResponse(simpleResponse);
        return Unit.INSTANCE;
    }

    public final void postSaveResponse(SimpleResponse simpleResponse) {
        SocialProfilePhotoViewModel.access$getSaveResponseData$p(this.viewModel).setValue(simpleResponse);
    }
}
