package com.milavo.android.models;

import C1.ObservableModel;
import C1.ObservableValue;

import P7.DateUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.MyApplication;
import com.milavo.android.utils.PopupDisplay;

import app.dialog.LiveStreamDialog;

import app.resources3.ResourceIdsSecondary;

/**
 * Header model for the event detail screen; the visibility values are fixed in the constructor.
 */
public class EventDetailHeaderItem extends ObservableModel {

    private final String eventName;
    private final String leagueName;
    private final String info;
    private final String tvChannel;
    private final boolean hasLiveStream;
    private final long eventDate;

    private final MutableLiveData quickChangeResult;

    private ObservableValue visible;
    private ObservableValue tvVisibility;
    private ObservableValue liveStreamVisibility;

    public EventDetailHeaderItem(String leagueName, String eventName, String info, String tvChannel, boolean hasLiveStream, long eventDate, LiveData quickChangeResult) {
        this.leagueName = leagueName;
        this.eventName = eventName;
        this.info = info;
        this.tvChannel = tvChannel;
        this.hasLiveStream = hasLiveStream;
        this.eventDate = eventDate;
        // The argument must be a MutableLiveData or null; any other LiveData throws
        // ClassCastException.
        this.quickChangeResult = (MutableLiveData) quickChangeResult;

        // Starts every flag as false; the setters below then give the real values.
        getVisible().setValue(false);
        getLiveStreamVisibility().setValue(false);
        getTvVisibility().setValue(false);

        setInfoIconVisibility();
        setLiveStreamVisibility();
        setTvVisibility();
    }

    private void setInfoIconVisibility() {
        getVisible().setValue(info != null && !info.isEmpty());
    }

    private void setLiveStreamVisibility() {
        getLiveStreamVisibility().setValue(hasLiveStream);
    }

    private void setTvVisibility() {
        // The TV icon is hidden when a live stream exists, so the two buttons are never visible
        // together.
        getTvVisibility().setValue(tvChannel != null && !tvChannel.isEmpty() && !hasLiveStream);
    }

    public String getEventName() {
        return eventName;
    }

    public String getLeagueName() {
        String eventDateText = "";

        // The date is appended only when positive, giving "league,<day>-<HH:mm>".
        if (eventDate > 0) {
            eventDateText = "," + DateUtils.formatRelativeTimestamp(eventDate, "dd.MM") + "-" + DateUtils.formatTimestamp(eventDate, "HH:mm");
        }

        return leagueName + eventDateText;
    }

    public ObservableValue getLiveStreamVisibility() {
        if (liveStreamVisibility == null) {
            liveStreamVisibility = new ObservableValue();
        }

        return liveStreamVisibility;
    }

    public ObservableValue getTvVisibility() {
        if (tvVisibility == null) {
            tvVisibility = new ObservableValue();
        }

        return tvVisibility;
    }

    public ObservableValue getVisible() {
        if (visible == null) {
            visible = new ObservableValue();
        }

        return visible;
    }

    public Boolean isEventNameVisible() {
        // eventName must not be null.
        return !eventName.isEmpty();
    }

    public void onInfoButtonClick() {
        PopupDisplay.showCodedPopup(MyApplication.Companion.getContext(), "Maç Bilgisi", info, "Bağla", ResourceIdsSecondary.infoIcon);
    }

    public void onLiveStreamButtonClick() {
        // The dialog is given tvChannel as its source.
        new LiveStreamDialog(MyApplication.Companion.getContext(), tvChannel).show();
    }

    public void onQuickChangeClick() {
        // An empty name disables quick change; a null LiveData also makes this a no-op.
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
