/*
 * Supplies the main header's bindable data. Balance figures are pushed in through
 * setUserBalanceInfo, announcement state is set by its own setters, and an amount-visibility
 * choice is persisted in Prefs. Username and photo are read live from SessionManager on each get.
 * The click handlers open screens through Utils.startActivityWithFlags, and some also log
 * analytics events.
 */
package com.milavo.android.models.observables;

import app.util.FormatUtils;
import app.push.SessionManager;
import app.resources3.LayoutIds;

import android.os.Bundle;

import androidx.databinding.BaseObservable;

import com.milavo.android.MyApplication;
import com.milavo.android.models.Balance;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.profile.ProfileMainActivity;
import com.milavo.android.ui.scenes.register.RegisterActivity;
import com.milavo.android.ui.scenes.webview.WebViewActivity;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.AnalyticsTracker;

// The numbers passed to notifyPropertyChanged are the generated data binding property ids.
public class MainHeaderViewItem extends BaseObservable {

    private String announcementCount;
    private boolean hasAnnouncement;
    /**
     * isAmountVisible() re-reads the preference rather than this field. setAmountVisibility flips
     * this field and writes it back, which keeps the two equal.
     */
    private Boolean isAmountVisible;
    private double amount;
    private double totalAmount;
    private double bonusAmount;

    private int userId;

    public MainHeaderViewItem() {
        super();
        isAmountVisible = Prefs.Companion.getInstance().getBoolean("isAmountVisible", true);
    }

    private void setAmount(Double amount) {
        this.amount = amount;
        notifyPropertyChanged(12);
    }

    private void setBonusAmount(double bonusAmount) {
        this.bonusAmount = bonusAmount;
        notifyPropertyChanged(29);
    }

    private void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
        notifyPropertyChanged(244);
    }

    /**
     * When no member is signed in, userId keeps its previous value and nothing is notified.
     */
    private void setUserId() {
        if (SessionManager.INSTANCE.getMember() == null) return;
        this.userId = SessionManager.INSTANCE.getMember().getId();
        notifyPropertyChanged(256);
    }

    public String getAmount() {
        return FormatUtils.formatDoubleWithPattern(amount, ",##0.##") + " \u20BC";
    }

    public String getAnnouncementCount() {
        return announcementCount;
    }

    public boolean getAnnouncementVisibility() {
        return hasAnnouncement;
    }

    public String getBonusAmount() {
        return "Bonus: " + FormatUtils.formatDoubleWithPattern(bonusAmount, ",##0.##") + " \u20BC";
    }

    public boolean getLoginViewVisibility() {
        return SessionManager.isLoggedIn();
    }

    public String getProfilePhoto() {
        return SessionManager.INSTANCE.getMember() != null ? SessionManager.INSTANCE.getMember().getProfilePhoto() : "";
    }

    /**
     * When the formatted text has no comma, ",00" is appended. For example, "12" becomes "12,00"
     * with the suffix, while text that already holds a comma is left as it is.
     */
    public String getTotalAmount() {
        String amountTxt = FormatUtils.formatDoubleWithPattern(totalAmount, ",##0.##");
        if (amountTxt.contains(","))
            return amountTxt + " \u20BC";
        return amountTxt + ",00 \u20BC";
    }

    /**
     * Zero means no id has been set yet, so an empty string is shown instead of "0".
     */
    public String getUserId() {
        return this.userId == 0 ? "" : String.valueOf(this.userId);
    }

    public String getUsername() {
        return SessionManager.INSTANCE.getMember() != null ? SessionManager.INSTANCE.getMember().getUsername() : "";
    }

    public boolean isAmountVisible() {
        return Prefs.Companion.getInstance().getBoolean("isAmountVisible", true);
    }

    /**
     * Opens the help page in WebViewActivity with isLoginRequire false, so it is shown without
     * signing in.
     */
    public void onHelpButton() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.betting-app.example/komek-webview");
        bundle.putString("title", Utils.getResourceString(LayoutIds.helpTitle));
        bundle.putBoolean("isLoginRequire", false);
        Utils.startActivityWithFlags(WebViewActivity.class, bundle, false);
    }

    /**
     * Skips the launch when MainActivity is already the current activity, so no second copy is
     * started.
     */
    public void onHomeImage() {
        if (!(MyApplication.Companion.getCurrentActivity() instanceof MainActivity)) {
            Utils.startActivityWithFlags(MainActivity.class, null, false);
        }
    }

    public void onLoginButton() {
        Utils.startActivityWithFlags(LoginActivity.class, null, false);
        AnalyticsTracker.logSimpleEvent("anasayfa_click_giris_yap");
    }

    public void onProfileButton() {
        AnalyticsTracker.INSTANCE.trackLabeledEvent("HomePage", "ProfileClick  ", "ProfileIcon  ", null);
        Utils.startActivityWithFlags(ProfileMainActivity.class, null, false);
    }

    public void onRegisterButton() {
        AnalyticsTracker.logSimpleEvent("anasayfa_click_uye_ol");
        Utils.startActivityWithFlags(RegisterActivity.class, null, false);
    }

    /**
     * Uses notifyChange rather than a single id, so every bound property of this item is re-read.
     */
    public void setAmountVisibility() {
        this.isAmountVisible = !isAmountVisible;
        Prefs.Companion.getInstance().putBoolean("isAmountVisible", this.isAmountVisible);
        notifyChange();
    }

    public void setAnnouncementCount(int announcementCount) {
        this.announcementCount = String.valueOf(announcementCount);
        notifyPropertyChanged(14);
    }

    /**
     * The three amounts come from the balance, but the user id is read separately from
     * SessionManager.
     */
    public void setUserBalanceInfo(Balance balancei) {
        setAmount(balancei.getAmount());
        setBonusAmount(balancei.getBonusAmount());
        setTotalAmount(balancei.getTotalAmount());
        setUserId();
    }

    public void showAnnouncementIndicator(boolean hasAnnouncement) {
        this.hasAnnouncement = hasAnnouncement;
        notifyPropertyChanged(15);
    }
}
