/*
 * Hilt-injected view model that has the repository load the live stream list into one lazily made
 * LiveData, then filters the loaded list by sport. fetchStreams passes that LiveData, cast to hold
 * a Resource of the list response, for the repository to fill. filterStreamsBySport reads whatever
 * the LiveData holds at call time.
 */
package livestreams;

import app.livestream.LiveStreamRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.models.LiveStream;
import com.milavo.domain.util.Resource;
import com.milavo.android.network.responses.LiveStreamListResponse;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

@HiltViewModel
public class LiveStreamsViewModel extends BaseViewModel {
    public final LiveStreamRepository repository;
    /**
     * Starts null, so read it through getStreamsLiveData, which creates it.
     */
    public MutableLiveData streamsLiveData;

    @Inject
    public LiveStreamsViewModel(LiveStreamRepository repository) {
        this.repository = repository;
    }

    public void fetchStreams() {
        repository.getLiveStreamList((MutableLiveData<Resource<LiveStreamListResponse>>) getStreamsLiveData());
    }


    /**
     * Returns null until a Resource with data is present. The key ALL returns the loaded list
     * itself, not a copy. Any other key gives a new list of streams whose sportType equals it
     * exactly, case-sensitive.
     */
    public ArrayList<LiveStream> filterStreamsBySport(String sportKey) {
        ArrayList<LiveStream> list = null;
        if (getStreamsLiveData().getValue() != null && ((Resource<LiveStreamListResponse>) getStreamsLiveData().getValue()).getData() != null) {
            list = ((Resource<LiveStreamListResponse>) getStreamsLiveData().getValue()).getData().getData();


            if (sportKey.equals("ALL")) {
                return list;
            }

            ArrayList<LiveStream> filteredArrayList = new ArrayList<>();
            for (LiveStream stream : list) {
                if (stream.sportType.equals(sportKey)) {
                    filteredArrayList.add(stream);
                }
            }

            return filteredArrayList;
        }

        return list;
    }

    /**
     * Creating the LiveData on first call lets fetchStreams and filterStreamsBySport share one
     * instance.
     */
    public LiveData getStreamsLiveData() {
        if (this.streamsLiveData == null) {
            this.streamsLiveData = new MutableLiveData();
        }
        return this.streamsLiveData;
    }
}
