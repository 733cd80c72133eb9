package app.common.core.ui.scenes.social.search;

import androidx.databinding.BaseObservable;

/**
 * What the social search screen shows besides its rows, missing from the tree and written from
 * SocialSearchViewModel's calls: the screen type it searches ("COUPONS" for events played in
 * posts), whether a search runs, the query's length and whether nothing was found. The screen's
 * binding observes it for the empty state.
 */
public class SearchState extends BaseObservable {
    private String screenType;
    private boolean emptyState;
    private boolean loading;
    private int queryLength;

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public boolean isEmptyState() {
        return emptyState;
    }

    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
        notifyChange();
    }

    public void showEmptyState() {
        setLoading(false);
        setEmptyState(true);
    }

    /** Back to the state before a search: nothing running, no empty state. */
    public void resetState() {
        setLoading(false);
        setQueryLength(0);
        setEmptyState(false);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyChange();
    }

    public int getQueryLength() {
        return queryLength;
    }

    public void setQueryLength(int queryLength) {
        this.queryLength = queryLength;
    }
}
