package app.mapper;

import androidx.databinding.BaseObservable;

import com.milavo.android.MyApplication;
import com.milavo.android.R;

/**
 * A live score page's filter and its empty state: shown, with a title and message that tell "no
 * matches" from "no match passes the filter".
 */
public class LiveScoreFilterHolder extends BaseObservable {
    private final LiveScoreFilter filter = new LiveScoreFilter();
    private boolean stateVisible;
    private String title;
    private String message;

    public LiveScoreFilter getFilter() { return filter; }

    public boolean isStateVisible() { return stateVisible; }

    public String getTitle() { return title; }

    public String getMessage() { return message; }

    public int getIconRes() { return 0; }

    public void showEmptyState(boolean hasMatches, boolean hasRows) {
        title = MyApplication.getContext().getString(hasMatches ? R.string.live_score_none_filtered : R.string.live_score_none);
        message = hasMatches && !hasRows ? MyApplication.getContext().getString(R.string.live_score_change_filter) : null;
        stateVisible = true;
        notifyPropertyChanged(69);
        notifyPropertyChanged(66);
        notifyPropertyChanged(72);
    }

    public void hideEmptyState() {
        stateVisible = false;
        notifyPropertyChanged(72);
    }
}
