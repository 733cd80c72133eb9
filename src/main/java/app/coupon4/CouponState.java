/*
 * Observable UI state for a coupon screen, bound through Android data binding. Each setter stores
 * its value and then calls notifyPropertyChanged with a literal property id so that bound views
 * refresh; those ids have to stay in step with the binding's generated ids. setLive derives the
 * played and failed visibility from played and live. applyPlayResult switches the screen into a
 * result state after a play attempt. The maximum price is read once from AppConfigHelper at
 * construction, and no setter changes it afterwards.
 */
package app.coupon4;

import android.text.SpannableString;

import com.milavo.android.utils.helpers.AppConfigHelper;

import app.resources3.ResourceIdsSecondary;

public final class CouponState extends androidx.databinding.BaseObservable {
    // --- UI Model ---
public String playedCountText;
    /**
     * The constructor sets only canPlay, failedVisible and playedVisible to false. The other
     * Boolean fields stay null until they are set, so getters such as getButtonEnabled or
     * getOddVisible can return null.
     */
    public CouponState(){
        super();
    maxCouponPrice = AppConfigHelper.Companion.getCoupon().getMaxPrice();
        canPlay = false;
        failedVisible = false;
        playedVisible = false;
    }
    public String unplayedCountText;
    public String eventName;
    public String infoText;
    public String buttonText;
    public String message;
    public Boolean priceVisible;
    public Boolean buttonEnabled;
    public Boolean marketVisible;
    public SpannableString marketName;
    public Boolean canPlay;
    public String odd;
    public int maxCouponPrice;
    public String sportIconPath;
    /**
     * A primitive, so it starts false; only setLive changes it, and that also recomputes the two
     * visibility flags.
     */
    public boolean live;
    public Boolean oddVisible;
    public Boolean eventVisible;
    public Boolean cashOutEnabled;
    public Boolean failedVisible;
    public Boolean playedVisible;
    /**
     * Written only by applyPlayResult and read by setLive. applyPlayResult does not recompute
     * visibility, so setLive must run after it for the outcome to show.
     */
    public boolean played;
    public final String backgroundColor = "#17202a";
    /**
     * An Integer so that it can be null before any result; applyPlayResult fills it.
     */
    public Integer statusIconRes;

    /**
     * Callers pass only the number text; for example, count "3" gives the fixed label followed by
     * 3.
     */
    public final void setUnplayedCountText(String count) {
        this.unplayedCountText = "Oynanamayan Kupon Adedi: " + count;
        this.notifyPropertyChanged(73);
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final void setEventName(String value) {
        this.eventName = value;
        this.notifyPropertyChanged(76);
    }

    public final String getInfoText() {
        return this.infoText;
    }

    public final void setInfoText(String value) {
        this.infoText = value;
        this.notifyPropertyChanged(89);
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final void setButtonText(String value) {
        this.buttonText = value;
        this.notifyPropertyChanged(90);
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String value) {
        this.message = value;
        this.notifyPropertyChanged(91);
    }

    public final void setPriceVisible(Boolean value) {
        this.priceVisible = value;
        this.notifyPropertyChanged(108);
    }

    public final Boolean getButtonEnabled() {
        return this.buttonEnabled;
    }

    public final void setButtonEnabled(Boolean value) {
        this.buttonEnabled = value;
        this.notifyPropertyChanged(129);
    }

    public final Boolean getMarketVisible() {
        return this.marketVisible;
    }

    public final void setMarketVisible(Boolean value) {
        this.marketVisible = value;
        this.notifyPropertyChanged(130);
    }

    public final SpannableString getMarketName() {
        return this.marketName;
    }

    public final void setMarketName(SpannableString value) {
        this.marketName = value;
        this.notifyPropertyChanged(141);
    }

    public final void setCanPlay(Boolean value) {
        this.canPlay = value;
        this.notifyPropertyChanged(161);
    }

    public final String getOdd() {
        return this.odd;
    }

    public final void setOdd(String value) {
        this.odd = value;
        this.notifyPropertyChanged(165);
    }

    public final int getMaxCouponPrice() {
        return this.maxCouponPrice;
    }

    public final String getSportIconPath() {
        return this.sportIconPath;
    }

    public final void setSportIconPath(String value) {
        this.sportIconPath = value;
        this.notifyPropertyChanged(224);
    }

    public final Boolean getOddVisible() {
        return this.oddVisible;
    }

    public final void setOddVisible(Boolean value) {
        this.oddVisible = value;
        this.notifyPropertyChanged(190);
    }

    public final Boolean getEventVisible() {
        return this.eventVisible;
    }

    public final void setEventVisible(Boolean value) {
        this.eventVisible = value;
        this.notifyPropertyChanged(203);
    }

    public final Boolean getCashOutEnabled() {
        return this.cashOutEnabled;
    }

    public final Integer getStatusIconRes() {
        return this.statusIconRes;
    }

    public final void setStatusIconRes(Integer value) {
        this.statusIconRes = value;
        this.notifyPropertyChanged(189);
    }

    public final void setFailedVisible(Boolean value) {
        this.failedVisible = value;
        this.notifyPropertyChanged(207);
    }

    public final Boolean getPlayedVisible() {
        return this.playedVisible;
    }

    public final void setPlayedVisible(Boolean value) {
        this.playedVisible = value;
        this.notifyPropertyChanged(211);
    }

    public final boolean getPlayed() {
        return this.played;
    }

    /**
     * Example: played true and live false gives playedVisible true and failedVisible false. Played
     * true and live true gives the reverse. Played false hides both.
     */
    public final void setLive(boolean live) {
        this.live = live;
        // The parameter and the field hold the same value here, because the field was assigned
        // just above.
        this.setPlayedVisible(this.getPlayed() && !live);
        this.setFailedVisible(this.getPlayed() && this.live);
        this.notifyPropertyChanged(212);
    }

    public final void setPlayedCountText(String count) {
        this.playedCountText = "Oynanan Kupon Adedi: " + count;
        this.notifyPropertyChanged(234);
    }

    /**
     * Fixes the outcome in played, so a later setLive can show the matching flag.
     */
    public final void applyPlayResult(boolean success) {
        this.played = success;
        // The button is disabled for both outcomes; only the icon, the message and the button text
        // depend on success.
        this.setButtonEnabled(false);
        this.setStatusIconRes(success ? ResourceIdsSecondary.ic_jackpot : ResourceIdsSecondary.ic_wrong_warning);
        this.setMessage(success ? "Kuponunuz uğurla oynanıldı \n Uğurlar!" : "Kuponunuzu oynamaq mümkün olmadı!");
        this.setButtonText(success ? "KUPONLARIMA GET" : "GERİ QAYIT");
    }

}
