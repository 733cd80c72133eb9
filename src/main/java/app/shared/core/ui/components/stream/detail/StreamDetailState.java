package app.shared.core.ui.components.stream.detail;

import androidx.databinding.BaseObservable;

/**
 * What the stream detail screen shows of its stream: the match title over the player, the player
 * (direct stream address) or the web view, and the live-score button while the match is live.
 */
public class StreamDetailState extends BaseObservable {
    private String title;
    private boolean useDirectUrl;
    private boolean live;

    public String getTitle() { return title; }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(76);
    }

    public boolean isUseDirectUrl() { return useDirectUrl; }

    public void setUseDirectUrl(boolean useDirectUrl) {
        this.useDirectUrl = useDirectUrl;
        notifyPropertyChanged(78);
    }

    public boolean isLive() { return live; }

    public void setLive(boolean live) {
        this.live = live;
        notifyPropertyChanged(33);
    }
}
