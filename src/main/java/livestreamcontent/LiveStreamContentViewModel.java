package livestreamcontent;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.list.MRecycleAdapter;

import com.google.gson.Gson;
import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.LiveStream;
import com.milavo.android.ui.scenes.livestreams.detail.LiveStreamDetailActivity;
import com.milavo.android.ui.views.list.models.livescores.LiveStreamRow;
import com.milavo.android.utils.Utils;
import com.milavo.presentation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the live streams screen: the streams of one sport as rows; a tapped row opens the
 * stream's detail, which reads the stream from the "live_stream" extra. The empty state shows while
 * the page has no stream.
 */
public class LiveStreamContentViewModel extends BaseViewModel {
    private final MRecycleAdapter adapter = new MRecycleAdapter((view, item, position) ->
            openStream(((LiveStreamRow) item).getStream()));
    private final MutableLiveData<Boolean> onViewLiveData = new MutableLiveData<>(true);

    public MRecycleAdapter getAdapter() { return adapter; }

    public String getEmptyMessage() { return MyApplication.getContext().getString(R.string.live_streams_empty); }

    public MutableLiveData<Boolean> getOnViewLiveData() { return onViewLiveData; }

    public void setStreams(List<LiveStream> streams) {
        List<LiveStreamRow> rows = new ArrayList<>();
        if (streams != null) for (LiveStream stream : streams) rows.add(new LiveStreamRow(stream));
        adapter.updateList(rows);
        onViewLiveData.setValue(rows.isEmpty());
    }

    public void openStream(LiveStream stream) {
        Bundle bundle = new Bundle();
        bundle.putString("live_stream", new Gson().toJson(stream));
        Utils.startActivityWithFlags(LiveStreamDetailActivity.class, bundle, false);
    }
}
