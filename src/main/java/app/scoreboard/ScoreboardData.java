package app.scoreboard;

import androidx.databinding.BaseObservable;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.observables.CustomScoreboardViewItem;

/**
 * State of the match detail's info tab, bound by ScoreboardViewBinding: the custom scoreboard, the
 * bet button (shown and worded live or not) and the empty state with its message.
 */
public class ScoreboardData extends BaseObservable {
    private CustomScoreboardViewItem scoreboardItem;
    private String title;
    private Boolean showActionButton = false;
    private String emptyMessage;
    private Boolean showEmptyState = false;

    public CustomScoreboardViewItem getScoreboardItem() { return scoreboardItem; }

    public String getTitle() { return title; }

    public Boolean getShowActionButton() { return showActionButton; }

    public String getEmptyMessage() { return emptyMessage; }

    public Boolean getShowEmptyState() { return showEmptyState; }

    public void setScoreboardItem(CustomScoreboardViewItem item) {
        scoreboardItem = item;
        notifyPropertyChanged(58);
    }

    public void setButtonVisible(boolean visible) {
        showActionButton = visible;
        notifyPropertyChanged(32);
    }

    /** The button opens the event in the live or the pre-match betting, and says which. */
    public void setLive(boolean live) {
        title = MyApplication.getContext().getString(live ? R.string.live_score_bet_live : R.string.live_score_bet);
        notifyPropertyChanged(239);
    }

    public void setEmptyMessage(String message) {
        emptyMessage = message;
        notifyPropertyChanged(68);
    }

    public void setShowEmptyState(boolean show) {
        showEmptyState = show;
        notifyPropertyChanged(70);
    }
}
