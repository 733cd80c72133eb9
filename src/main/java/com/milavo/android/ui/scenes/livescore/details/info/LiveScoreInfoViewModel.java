/*
 * Gives the info screen one InfoDataHolder for the life of the view model and forwards a message
 * string and a loading flag into it.
 */
package com.milavo.android.ui.scenes.livescore.details.info;

import androidx.lifecycle.ViewModel;

import app.shared.core.ui.state.livescore.details.info.InfoDataHolder;

public final class LiveScoreInfoViewModel extends ViewModel {
    public final InfoDataHolder infoData = new InfoDataHolder();


    public final InfoDataHolder getInfoData() {
        return infoData;
    }

    public final void showMessage(String message) {
        infoData.setMessage(message);
    }

    public final void setLoading(boolean isLoading) {
        infoData.setLoading(isLoading);
    }
}
