/*
 * Holds one bound live stream, builds the detail screen's state from it, and fetches its playback
 * sources. bindStream must run first, because the loaders and exitStreamDetail all read the stream
 * field. In one path, requestStreamAuth fetches an auth response and, on success, chains into
 * requestStreamUrl, which stores the HLS URL in hlsUrlLiveData. getHlsUrlLiveData must have been
 * called before then so that this field exists. The other loader writes into the LiveData created
 * by its getter.
 */
package com.milavo.android.ui.scenes.livestreams.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.models.LiveStream;
import com.milavo.android.network.requests.IMGStreamUrlRequest;
import com.milavo.android.network.responses.BetRadarLiveStreamResponse;
import com.milavo.android.network.responses.IMGStreamAuthResponse;

import android.os.Bundle;

import app.livestream.LiveStreamRepository;
import app.shared.core.ui.components.stream.detail.StreamDetailState;

import com.milavo.android.ui.scenes.livescore.details.LiveScoreDetailActivity;
import com.milavo.android.utils.Utils;
import com.milavo.domain.util.Resource;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class LiveStreamDetailViewModel extends BaseViewModel
{

    public final LiveStreamRepository repository;
    public LiveStream stream;

    public StreamDetailState detailState;

    /**
     * Both LiveData fields start null and are created by their getters.
     */
    public MutableLiveData<Resource<BetRadarLiveStreamResponse>> betRadarStreamLiveData;
    public MutableLiveData<String> hlsUrlLiveData;

    @Inject
    public LiveStreamDetailViewModel(LiveStreamRepository repository)
    {
        this.repository = repository;
    }


    public void loadBetRadarStream()
    {
        // Concatenating with an empty string turns the numeric id into a String. The cast holds
        // because the getter creates a MutableLiveData.
        repository.getBetRadarStream(stream.brStreamId + "",
                (MutableLiveData<Resource<BetRadarLiveStreamResponse>>) getBetRadarStreamLiveData());
    }


    public void requestStreamAuth()
    {
        // Only a successful result with non-null data moves on to the URL request; error and
        // loading results are ignored without a trace. The callback has to return a value, so it
        // returns null.
        repository.getImgStreamAuth(resource -> {
            if (resource.getStatus() == Resource.Status.SUCCESS)
            {
                if (resource.getData() != null)
                    requestStreamUrl(resource.getData());
            }
            return null;
        });
    }

    public final void requestStreamUrl(IMGStreamAuthResponse authResponse)
    {

        // The URL request joins the auth response with the bound stream's imgId.
        IMGStreamUrlRequest request = new IMGStreamUrlRequest(authResponse, stream.imgId);

        repository.getImgStreamUrl(request, resource -> {
            if (resource.getStatus() == Resource.Status.SUCCESS)
            {
                if (resource.getData() != null)
                {
                    // Uses setValue rather than postValue, so the LiveData contract requires this
                    // callback to run on the main thread.
                    hlsUrlLiveData.setValue(resource.getData().getHlsUrl());
                }
            }
            return null;
        });
    }

    public LiveData<Resource<BetRadarLiveStreamResponse>> getBetRadarStreamLiveData()
    {
        if (betRadarStreamLiveData == null)
            betRadarStreamLiveData = new MutableLiveData<>();

        return betRadarStreamLiveData;
    }

    public LiveData<String> getHlsUrlLiveData()
    {
        if (hlsUrlLiveData == null)
            hlsUrlLiveData = new MutableLiveData<>();

        return hlsUrlLiveData;
    }

    /**
     * Created on first use so that bindStream can write the title and flags into it.
     */
    public StreamDetailState getDetailState()
    {
        if (detailState == null)
            detailState = new StreamDetailState();

        return detailState;
    }

    /**
     * Opens the live score of the bound stream's match (its sgId and sportType).
     */
    public void exitStreamDetail()
    {
        Bundle bundle = new Bundle();
        bundle.putInt("eventId", stream.sgId);
        bundle.putString("sportType", stream.sportType);
        Utils.startActivityWithFlags(LiveScoreDetailActivity.class, bundle, false);
    }

    public void bindStream(LiveStream stream)
    {
        this.stream = stream;

        // The title is the home and away team names joined by " - ".
        getDetailState().setTitle(stream.homeTeamName + " - " + stream.awayTeamName);

        // A direct URL is used when the vendor is one of the two fixed values, or when it is
        // "CUSTOM" and the custom stream's playerType is "StreamUrl". For example, "CUSTOM" with
        // any other player type gives false. vendor must be non-null, and for custom vendors
        // customStream must be non-null too.
        boolean useDirectUrl = stream.vendor.equals("BET_RADAR") ||
                stream.vendor.equals("IMG") || (stream.vendor.equals("CUSTOM") &&
                stream.customStream.playerType.equals("StreamUrl"));

        getDetailState().setUseDirectUrl(useDirectUrl);

        // Only phase 1 counts as live; any other phase value, such as 0 or 2, marks the stream not
        // live.
        boolean isLive = this.stream.phase == 1;
        getDetailState().setLive(isLive);
    }
}
