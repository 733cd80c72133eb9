/*
 * Loads the live-stream list into a LiveData that is created on first use, and filters its current
 * value by sport type. loadStreams gets the LiveData through its getter, so the object exists
 * before the repository writes into it. filterStreams reads only the value most recently stored
 * there.
 */
package com.milavo.android.ui.scenes.livestreams;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.models.LiveStream;
import com.milavo.android.network.responses.LiveStreamListResponse;

import app.shared.core.data.model.Resource;
import app.shared.core.data.source.livestream.LiveStreamRepository;

import java.util.ArrayList;

public class LiveStreamsViewModel extends ViewModel
{

    public final LiveStreamRepository repository;

    public MutableLiveData<Resource<LiveStreamListResponse>> streamListLiveData;

    public LiveStreamsViewModel(LiveStreamRepository repository)
    {
        this.repository = repository;

    }

    public void loadStreams()
    {
        // The cast holds because the getter always creates a MutableLiveData.
        repository.fetchStreams((MutableLiveData<Resource<LiveStreamListResponse>>) getStreamListLiveData());
    }


    /**
     * Returns null when nothing has loaded yet or the response has no data. "ALL" returns the list
     * exactly as getData gives it. Any other filter keeps only the streams whose sportType equals
     * it exactly, case included, and returns an empty list when none match.
     */
    public ArrayList<LiveStream> filterStreams(String filter)
    {
        if (getStreamListLiveData().getValue() == null ||
                getStreamListLiveData().getValue().data == null)
            return null;

        ArrayList<LiveStream> streams = getStreamListLiveData().getValue().data.getData();

        if (filter.equals("ALL"))
        {
            return streams;
        }

        ArrayList<LiveStream> availableStreams = new ArrayList<>();

        for (LiveStream stream : streams)
        {

            if (stream.sportType.equals(filter))
            {
                availableStreams.add(stream);
            }
        }

        return availableStreams;
    }


    public LiveData<Resource<LiveStreamListResponse>> getStreamListLiveData()
    {
        if (streamListLiveData == null)
            streamListLiveData = new MutableLiveData<>();

        return streamListLiveData;
    }
}
