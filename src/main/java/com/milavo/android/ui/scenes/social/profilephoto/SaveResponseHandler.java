package com.milavo.android.ui.scenes.social.profilephoto;

import com.milavo.android.network.responses.SimpleResponse;

import m.Unit;
import m.x.c.Function1;
import m.x.d.Lambda;

/**
 * Forwards a save result to the view model so the activity can show it.
 */
public final class SaveResponseHandler extends Lambda implements Function1<SimpleResponse, Unit> {
    public final SocialProfilePhotoViewModel viewModel;

    public SaveResponseHandler(SocialProfilePhotoViewModel socialProfilePhotoViewModel) {
        super(1);
        this.viewModel = socialProfilePhotoViewModel;
    }

    @Override
    public Unit invoke(SimpleResponse simpleResponse) {
        postSaveResponse(simpleResponse);
        return Unit.a;
    }

    public final void postSaveResponse(SimpleResponse simpleResponse) {
        // The response is posted as received, null included. Each value triggers the activity's
        // result dialog.
        SocialProfilePhotoViewModel.access$getSaveResponseData$p(this.viewModel).setValue(simpleResponse);
    }
}
