/*
 * Serves as the data-binding model for an event detail header. The info, live stream and TV flags
 * are worked out once in the constructor from values that never change. The league line gets the
 * event date and time appended. Button handlers open popups or a video dialog through the
 * application context. The quick change handler signals through the LiveData passed in.
 */
package com.milavo.android.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.util.DateUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.MyApplication;
import com.milavo.android.utils.PopupDisplay;

import app.dialog.VideoDialog;

import app.resources3.ResourceIdsSecondary;

public class EventDetailHeaderItem extends BaseObservable {

    private final String eventName;
    private final String leagueName;
    private final String info;
    private final String tvChannel;
    private final boolean hasLiveStream;
    private final long eventDate;

    /**
     * The constructor casts the LiveData it receives. Callers must pass a MutableLiveData or null;
     * any other LiveData throws ClassCastException.
     */
    private final MutableLiveData quickChangeResult;

    private ObservableField visible;
    private ObservableField tvVisibility;
    private ObservableField liveStreamVisibility;

    public EventDetailHeaderItem(String leagueName, String eventName, String info, String tvChannel, boolean hasLiveStream, long eventDate, LiveData quickChangeResult) {
        this.leagueName = leagueName;
        this.eventName = eventName;
        this.info = info;
        this.tvChannel = tvChannel;
        this.hasLiveStream = hasLiveStream;
        this.eventDate = eventDate;
        this.quickChangeResult = (MutableLiveData) quickChangeResult;

        // The getters create each ObservableField on first call, so these lines also make sure all
        // three exist before the flags are computed.
        getVisible().set(false);
        getLiveStreamVisibility().set(false);
        getTvVisibility().set(false);

        setInfoIconVisibility();
        setLiveStreamVisibility();
        setTvVisibility();
    }

    private void setInfoIconVisibility() {
        getVisible().set(info != null && !info.isEmpty());
    }

    private void setLiveStreamVisibility() {
        getLiveStreamVisibility().set(hasLiveStream);
    }

    private void setTvVisibility() {
        // Shown only when there is a channel and no live stream, so the TV and live stream icons
        // are never visible together.
        getTvVisibility().set(tvChannel != null && !tvChannel.isEmpty() && !hasLiveStream);
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * When eventDate is positive, appends a comma, the formatRelativeTimestamp date, a hyphen and
     * the HH:mm time; when it is zero or less, only the league name is returned.
     */
    public String getLeagueName() {
        String eventDateText = "";

        if (eventDate > 0) {
            eventDateText = "," + DateUtils.formatRelativeTimestamp(eventDate, "dd.MM") + "-" + DateUtils.formatTimestamp(eventDate, "HH:mm");
        }

        return leagueName + eventDateText;
    }

    public ObservableField getLiveStreamVisibility() {
        if (liveStreamVisibility == null) {
            liveStreamVisibility = new ObservableField();
        }

        return liveStreamVisibility;
    }

    public ObservableField getTvVisibility() {
        if (tvVisibility == null) {
            tvVisibility = new ObservableField();
        }

        return tvVisibility;
    }

    public ObservableField getVisible() {
        if (visible == null) {
            visible = new ObservableField();
        }

        return visible;
    }

    /**
     * Expects eventName to be non-null.
     */
    public Boolean isEventNameVisible() {
        return !eventName.isEmpty();
    }

    public void onInfoButtonClick() {
        PopupDisplay.showCodedPopup(MyApplication.Companion.getContext(), "Maç Bilgisi", info, "Bağla", ResourceIdsSecondary.infoIcon);
    }

    public void onLiveStreamButtonClick() {
        new VideoDialog((android.app.Activity) MyApplication.Companion.getContext(), tvChannel).show();
    }

    /**
     * With an empty event name nothing happens; otherwise each click posts true again.
     */
    public void onQuickChangeClick() {
        if (eventName.isEmpty()) {
            return;
        }

        if (quickChangeResult != null) {
            quickChangeResult.setValue(true);
        }
    }

    public void onTvButtonClick() {
        PopupDisplay.showCodedPopup(MyApplication.Companion.getContext(), "Canlı Yayın", tvChannel, "Bağla", ResourceIdsSecondary.tvIcon);
    }
}
