/*
 * Backs the live-event content area: visibility flags for each content tab, the BetRadar stream
 * result, and an HLS address fetched in two steps. requestAuth asks the repository for stream
 * authorization. A successful, non-null reply goes to requestStreamUrl, which builds a URL request
 * from it and the current event's IMG stream id. onUrlResult then publishes the returned HLS
 * address to hlsUrl. selectTab stores the event that requestStreamUrl reads, so it has to run
 * before the authorization chain. The LiveData fields are created by their getters on first use.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.statistics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.models.Event;
import com.milavo.android.network.requests.IMGStreamUrlRequest;
import com.milavo.android.network.responses.BetRadarLiveStreamResponse;
import com.milavo.android.network.responses.IMGStreamAuthResponse;
import com.milavo.android.network.responses.IMGStreamUrlResponse;

import core.app.common.data.model.Resource;
import core.app.common.data.repository.stream.LiveStreamRepository;

import kotlin.Unit;

public class LiveContentViewModel extends ViewModel {

    public MutableLiveData<Boolean> infoVisible;
    public MutableLiveData<Boolean> gameProgressVisible;
    public MutableLiveData<Boolean> liveStreamVisible;
    public MutableLiveData<Boolean> streamVisible;
    public MutableLiveData<Boolean> statsVisible;

    public final LiveStreamRepository repository;
    public MutableLiveData<Resource<BetRadarLiveStreamResponse>> streamResult;
    public Event event;
    public MutableLiveData<String> hlsUrl;

    public LiveContentViewModel(LiveStreamRepository liveStreamRepository) {
        repository = liveStreamRepository;
    }

    public void loadStream(String eventId) {
        // The result holder is obtained through getStreamResult, so it exists before the
        // repository writes into it. The raw cast turns the read-only LiveData type back into the
        // MutableLiveData the repository receives.
        repository.getBetRadarStream(eventId, (MutableLiveData) getStreamResult());
    }


    public void requestAuth() {
        repository.getStreamAuth(this::onAuthResult);
    }

    /**
     * The Unit return type lets this method serve as the repository's Kotlin callback. A
     * non-SUCCESS status or null data ends the chain, and no URL request is made.
     */
    private Unit onAuthResult(Resource<IMGStreamAuthResponse> result) {
        if (result.status.equals(Resource.Status.SUCCESS)) {
            IMGStreamAuthResponse resource = result.data;
            if (resource != null) {
                requestStreamUrl(resource);
            }
        }
        return null;
    }

    public final void requestStreamUrl(IMGStreamAuthResponse resource) {
        // The event field must already be set, because the stream id is read from the current
        // event's IMG stream.
        IMGStreamUrlRequest req = new IMGStreamUrlRequest(resource, event.getIMGStream().id);
        repository.getStreamUrl(req, this::onUrlResult);
    }

    private Unit onUrlResult(Resource<IMGStreamUrlResponse> response) {
        if (response.status.equals(Resource.Status.SUCCESS)) {
            IMGStreamUrlResponse result = response.data;
            if (result != null) {
                // This writes to the field directly, so getHlsUrl2 must have created hlsUrl before
                // this callback arrives.
                hlsUrl.setValue(result.getHlsUrl());
            }
        }
        return null;
    }

    /**
     * This getter, like the visibility getters below it, creates its LiveData on the first call
     * and returns that same instance afterwards. Observers and writers therefore share one object.
     */
    public LiveData<Resource<BetRadarLiveStreamResponse>> getStreamResult() {
        if (streamResult == null) {
            streamResult = new MutableLiveData<>();
        }
        return streamResult;
    }

    public MutableLiveData<Boolean> getInfoVisible() {
        if (infoVisible == null) {
            infoVisible = new MutableLiveData<>();
        }
        return infoVisible;
    }

    public LiveData<String> getHlsUrl2() {
        if (hlsUrl == null) {
            hlsUrl = new MutableLiveData<>();
        }
        return hlsUrl;
    }

    public MutableLiveData<Boolean> getGameProgressVisible() {
        if (gameProgressVisible == null) {
            gameProgressVisible = new MutableLiveData<>();
        }
        return gameProgressVisible;
    }

    public MutableLiveData<Boolean> getLiveStreamVisible() {
        if (liveStreamVisible == null) {
            liveStreamVisible = new MutableLiveData<>();
        }
        return liveStreamVisible;
    }

    public MutableLiveData<Boolean> getStreamVisible() {
        if (streamVisible == null) {
            streamVisible = new MutableLiveData<>();
        }
        return streamVisible;
    }

    public MutableLiveData<Boolean> getStatsVisible() {
        if (statsVisible == null) {
            statsVisible = new MutableLiveData<>();
        }
        return statsVisible;
    }

    /**
     * A matching title sets only its own flag to true and never resets the others. An unknown
     * title falls to default, so only the stored event changes. The flag being set must already
     * exist, which means its getter was called earlier.
     */
    public void selectTab(String tabTitle, Event event) {
        this.event = event;
        switch (tabTitle) {
            case "Statistika": {
                statsVisible.setValue(true);
                break;
            }
            case "Canlı oyun yayımı": {
                liveStreamVisible.setValue(true);
                break;
            }
            case "Oyun Gedişatı": {
                gameProgressVisible.setValue(true);
                break;
            }
            case "Məlumat": {
                infoVisible.setValue(true);
                break;
            }
            case "Misli TV": {
                streamVisible.setValue(true);
                break;
            }
            default:
                break;
        }
    }

}
