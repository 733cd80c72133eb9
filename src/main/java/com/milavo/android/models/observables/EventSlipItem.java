/*
 * Backs the bet slip panel through data binding. It holds the stake multiplier as text (misli),
 * along with odds-change, share, point-use and quick-toggle settings that are loaded from Prefs
 * and written back to them. Totals and coupon flags are read live from the CouponManager
 * singleton. Stake and multi-coupon input writes straight into CouponManager and then calls
 * setLayoutData, the central refresh that recalculates totals, re-syncs misli from the manager's
 * multiplier and notifies the bound properties. Button clicks instead set the MutableLiveData
 * objects handed in by the owner, which reacts to them. The constructor runs init at once, so
 * every LiveData argument must already be usable then.
 */
package com.milavo.android.models.observables;

import app.extensions.ActivityExtKt;
import app.util.FormatUtils;
import app.dialog.OptionPickerDialog;
import app.resources3.LayoutIds;

import androidx.core.util.Consumer;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.milavo.android.MyApplication;
import com.milavo.android.models.CouponEvent;
import com.milavo.android.ui.scenes.BaseActivity;
import com.milavo.android.ui.views.EventSlipView;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.AppConfigHelper;
import com.milavo.android.utils.manager.CouponManager;

import app.push.SessionManager;


// The numbers passed to notifyPropertyChanged are the generated data binding property ids.
public class EventSlipItem extends BaseObservable {

    /**
     * Inclusive bounds on the stake multiplier. The text watcher, the plus and minus clicks, the
     * focus listener and the enabled-state getters all apply them.
     */
    private static final int MAX_MISLI = 2500;
    private static final int MIN_MISLI = 1;

    /**
     * Event channels owned by the caller. Most clicks post true to them, while onInfoClicked flips
     * infoButtonResult between true and false.
     */
    private final MutableLiveData<Boolean> playButtonResult;
    private final MutableLiveData<Boolean> systemResult;
    private final MutableLiveData<Boolean> saveButtonResult;
    private final MutableLiveData<Boolean> clearButtonResult;
    public final MutableLiveData<Boolean> infoButtonResult;
    public final MutableLiveData<Boolean> playByCodeButtonResult;
    public final MutableLiveData<Boolean> settingResult;

    private String systemText;
    private SpannableString basGecText;

    private boolean acceptLowerOddChanges;
    private boolean acceptHigherOddChanges;
    private boolean isShareOnSocial;
    private boolean isAcceptLowerOddEnabled;
    private boolean isMisliPointUsing;
    private boolean isLongTerm;
    private boolean isSettingsLayout;
    /**
     * allLive, hasLive and isLongTerm are caches that setLayoutData compares against
     * CouponManager, so their binding ids are notified only when a value actually changes.
     */
    private boolean allLive = false;
    private boolean hasLive = false;
    private boolean toggleBasGec;
    private boolean isCampaignBonus;

    private int pxHeight;
    /**
     * Option lists for the two picker dialogs. initMisliArrays fills them during init, before any
     * click can open a dialog.
     */
    private int[] misliArray;
    private int[] multipleCouponArray;

    /**
     * Text form of the multiplier. It can be "" while the user is editing; getMisliInt then falls
     * back to MIN_MISLI.
     */
    private String misli = "1";

    TextWatcher multipleCouponWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Falls back to 1 when the text is empty or not a number. For example, clearing the
            // field stores multiCount 1 but skips the refresh below.
            int count = 1;
            try {
                count = Integer.parseInt(s.toString());
            } catch (Exception e) {
            }

            // Limit the entered count to the allowed multiple coupon count
            CouponManager.getInstance().multiCount = count > getMultipleCouponLimit() ? getMultipleCouponLimit() : count;

            if (!s.toString().isEmpty()) {
                setLayoutData();
            }
        }
    };

    private Prefs preferenceHelperr;
    private SpannableString openedText;
    private SpannableString closedText;
    /**
     * Optional override set through setKeyboardHider. When present, hideKeyboard uses it instead
     * of the current activity.
     */
    private Runnable keyboardHider;

    public EventSlipItem(MutableLiveData<Boolean> playButtonResult,
                         MutableLiveData<Boolean> systemResult,
                         MutableLiveData<Boolean> saveButtonResult,
                         MutableLiveData<Boolean> clearButtonResult,
                         MutableLiveData<Boolean> infoButtonResult,
                         MutableLiveData<Boolean> playByCodeButtonResult,
                         MutableLiveData<Boolean> settingResult) {

        this.playButtonResult = playButtonResult;
        this.systemResult = systemResult;
        this.saveButtonResult = saveButtonResult;
        this.clearButtonResult = clearButtonResult;
        this.infoButtonResult = infoButtonResult;
        this.playByCodeButtonResult = playByCodeButtonResult;
        this.settingResult = settingResult;

        init();
    }

    /**
     * True while fewer events are selected than maxSelections, and all three totals getters switch
     * on it. For example, with maxSelections 20 and 19 events, the totals come from getTotalOdds
     * times the multiplier. At 20 events they come from the manager's totalWinning, totalRate and
     * getPotentialWin instead.
     */
    private boolean getMaxMBCResult() {
        return CouponManager.getInstance().couponEvents.size() < CouponManager.getInstance().maxSelections;
    }

    /**
     * Returns MIN_MISLI for "" or any unparsable text. While the field is empty, isMinusEnabled is
     * therefore false and isPlusEnabled is true.
     */
    private int getMisliInt() {
        try {
            return Integer.parseInt(misli);
        } catch (Exception e) {
            return MIN_MISLI;
        }
    }

    private void hideKeyboard() {
        if (keyboardHider != null) {
            keyboardHider.run();
            return;
        }
        BaseActivity act = MyApplication.Companion.getCurrentActivity();
        if (act != null) {
            ActivityExtKt.hideKeyboard(act);
        }
    }

    /**
     * Reads every stored flag first, then pushes each one through its setter so the bound views
     * are notified. After that it builds the option arrays and the quick-toggle label, and finally
     * refreshes the totals.
     */
    private void init() {

        preferenceHelperr = Prefs.Companion.getInstance();
        acceptLowerOddChanges = preferenceHelperr.getBoolean("ACCEPT_LOWER_ODDS_CHANGES", false);
        acceptHigherOddChanges = preferenceHelperr.getBoolean("ACCEPT_HIGHER_ODD_CHANGES", false);
        isShareOnSocial = preferenceHelperr.getBoolean("SHARE_ON_COUPON_SOCIAL", false);
        toggleBasGec = preferenceHelperr.getBoolean("SETTING_BASGEC_OPEN", true);
        isMisliPointUsing = preferenceHelperr.getBoolean("USE_MISLI_POINT", false);

        // onInfoClicked unboxes this value to toggle it, so it has to hold a Boolean before the
        // first click.
        infoButtonResult.setValue(false);

        // This call also copies the higher value into acceptLowerOddChanges and sets the lower
        // toggle's enabled state. The next line then re-notifies with that copied field value.
        setAcceptHigherOddChanges(acceptHigherOddChanges);
        setAcceptLowerOddChanges(acceptLowerOddChanges);
        setMisliPointUsing(isMisliPointUsing);
        setShareOnSocial(isShareOnSocial);
        setToggleBasGec(toggleBasGec);

        initMisliArrays();
        setBasGecText();
        setLayoutData();
    }

    private void initMisliArrays() {
        misliArray = Utils.createBetAmountSteps();
        multipleCouponArray = Utils.getMultipleCouponOptions();
    }

    private boolean isMisliEmpty() {
        return misli == null || misli.isEmpty();
    }

    /**
     * Writes the same value to both keys, so the stored lower flag matches the state that
     * setAcceptHigherOddChanges produces.
     */
    private void handleHigherOddChange(boolean isChecked) {
        preferenceHelperr.putBoolean("ACCEPT_HIGHER_ODD_CHANGES", isChecked);
        preferenceHelperr.putBoolean("ACCEPT_LOWER_ODDS_CHANGES", isChecked);
        setAcceptHigherOddChanges(isChecked);
    }

    private void handleLowerOddChange(boolean isChecked) {
        preferenceHelperr.putBoolean("ACCEPT_LOWER_ODDS_CHANGES", isChecked);
        setAcceptLowerOddChanges(isChecked);
    }

    /**
     * Only the preference is written here; the isShareOnSocial field changes only through
     * setShareOnSocial. handleUsingMisliPoint below works the same way for its flag.
     */
    private void handleShareOnSocial(boolean isChecked) {

        preferenceHelperr.putBoolean("SHARE_ON_COUPON_SOCIAL", isChecked);
    }

    private void handleUsingMisliPoint(boolean isChecked) {
        preferenceHelperr.putBoolean("USE_MISLI_POINT", isChecked);
    }

    private void setAcceptLowerOddChanges(boolean acceptLowerOddChanges) {
        this.acceptLowerOddChanges = acceptLowerOddChanges;
        notifyPropertyChanged(3);
    }

    private void setAcceptLowerOddEnabled(boolean isLowerOddEnabled) {
        this.isAcceptLowerOddEnabled = isLowerOddEnabled;
        notifyPropertyChanged(4);
    }

    /**
     * The two labels are created once and then reused. The colour span covers the second word from
     * index 7 to the end: "Bağlı" (7 to 12) is coloured red when closed, and "Açıq" (7 to 11)
     * green when open.
     */
    private void setBasGecText() {
        if (openedText == null && closedText == null) {
            openedText = new SpannableString("Baskeç Açıq");
            closedText = new SpannableString("Baskeç Bağlı");
        }

        basGecText = toggleBasGec ? openedText : closedText;

        if (!toggleBasGec) {
            basGecText.setSpan(new ForegroundColorSpan(Color.parseColor("#e1233d")), 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            basGecText.setSpan(new ForegroundColorSpan(Color.parseColor("#94c631")), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        notifyPropertyChanged(24);
    }

    /**
     * Joins selectedEventIds with commas, so ids 3 and 7 give "3,7". An empty selection gives "-".
     */
    private void setSystem() {
        boolean hasBanker = false;
        for (CouponEvent couponEvent : CouponManager.getInstance().couponEvents.values()) {
            if (couponEvent.isBanker)
                hasBanker = true;
        }

        StringBuilder string = new StringBuilder();

        for (int i = 0; i < CouponManager.getInstance().selectedEventIds.size(); i++) {
            if (i != 0) {
                string.append(",");
            }
            string.append(CouponManager.getInstance().selectedEventIds.get(i));
        }

        setSystemText(string.toString().equals("") ? "-" : string.toString());
    }

    private void setSystemText(String string) {
        systemText = string;
        notifyPropertyChanged(236);
    }

    /**
     * These three setters hold no state. They only notify, so the binding re-reads the matching
     * getters, which compute their values from CouponManager.
     */
    private void setTotalEarnings() {
        notifyPropertyChanged(246);
    }

    private void setTotalPrice() {
        notifyPropertyChanged(249);
    }

    private void setTotalRatio() {
        notifyPropertyChanged(250);
    }

    /**
     * An empty or null value clears misli but leaves CouponManager.multiplier at its last value.
     * Any other value is stored as text and parsed into the multiplier.
     */
    private void validateMultiply(String value) {
        if (value == null || value.isEmpty()) {
            this.misli = "";
            return;
        }

        this.misli = value;

        int multiValue = Integer.valueOf(value);

        CouponManager.getInstance().multiplier = multiValue;
    }

    public SpannableString getBasGecText() {
        return basGecText;
    }

    /**
     * On focus the field is emptied for fresh input, and the multiplier is kept. On blur a valid
     * value is kept and the totals are refreshed. Otherwise MIN_MISLI is restored in a posted
     * runnable, which checks misli again in case it was filled before the runnable ran.
     */
    public View.OnFocusChangeListener getFocusChangeListener() {
        return (v, isFocused) -> {
            if (isFocused) {
                setMisli("");
            } else {
                // Boşluksa 1'e set et
                if (misli != null && !misli.isEmpty() && getMisliInt() >= MIN_MISLI) {
                    setMisli(misli);
                    setLayoutData();
                } else {
                    v.post(() -> {
                        if (misli == null || misli.isEmpty() || getMisliInt() < MIN_MISLI) {
                            setMisli(String.valueOf(MIN_MISLI));
                            setLayoutData();
                        }
                    });
                }
            }
        };
    }

    public boolean getHasLive() {
        return hasLive;
    }

    public Consumer<Boolean> getHigherOddChangeListener() {
        return isChecked -> handleHigherOddChange(isChecked);
    }

    public Consumer<Boolean> getLowerOddChangeListener() {
        return isChecked -> handleLowerOddChange(isChecked);
    }

    public int getMaxCouponPrice() {
        return AppConfigHelper.Companion.getCoupon().getMaxPrice();
    }

    /**
     * Acts only above MIN_MISLI. setMisli updates the multiplier, which setLayoutData then reads
     * back.
     */
    public View.OnClickListener getMinusClick() {
        return (v) -> {
            int currentValue = getMisliInt();
            if (currentValue > MIN_MISLI) {
                setMisli(String.valueOf(currentValue - 1));
                notifyPropertyChanged(174);
                notifyPropertyChanged(147);
                setLayoutData();
            }
        };
    }

    /**
     * Presents null as "", so the binding never receives null.
     */
    public String getMisli() {
        return misli != null && !misli.isEmpty() ? misli : "";
    }

    /**
     * Each call returns a new watcher with its own isEditing and previousText, so each edit field
     * needs its own instance. Typing "3000" is clamped to "2500". Digits that overflow int, such
     * as "99999999999", fail to parse and become 1.
     */
    public TextWatcher getMisliTextWatcher() {
        return new TextWatcher() {

            private boolean isEditing = false;
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s != null ? s.toString() : "";
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                notifyPropertyChanged(174);
                notifyPropertyChanged(147);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isEditing is set around each s.replace, because replacing the text fires
                // afterTextChanged again. This guard stops that nested call from re-running the
                // clamp.
                if (isEditing) return;

                String currentText = s.toString().trim();

                // Boşluk: serbest bırak — clamp yapma
                if (currentText.isEmpty()) {
                    misli = "";
                    notifyPropertyChanged(174);
                    notifyPropertyChanged(147);
                    return;
                }

                int value;
                try {
                    value = Integer.parseInt(currentText);
                } catch (NumberFormatException e) {
                    value = previousText.isEmpty() ? MIN_MISLI : MIN_MISLI;
                }

                // "0" girildi ama önceki boşsa serbest bırak (boşluklu veri olur)
                if (value == 0) {
                    if (previousText.isEmpty()) {
                        isEditing = true;
                        s.replace(0, s.length(), "");
                        isEditing = false;
                        misli = "";
                        notifyPropertyChanged(174);
                        notifyPropertyChanged(147);
                        return;
                    }
                    value = MIN_MISLI;
                }

                // Max sınır
                if (value > MAX_MISLI) value = MAX_MISLI;

                String newText = String.valueOf(value);
                if (!newText.equals(currentText)) {
                    isEditing = true;
                    s.replace(0, s.length(), newText);
                    isEditing = false;
                }

                misli = newText;
                CouponManager.getInstance().multiplier = value;

                // The replace can move the cursor, so the selection is put back at the end.
                Selection.setSelection(s, s.length());
                // setLayoutData calls setMisli with the multiplier just stored, so misli keeps the
                // same text.
                setLayoutData();
                notifyPropertyChanged(174);
                notifyPropertyChanged(147);
            }
        };
    }

    public String getMultipleCount() {
        return String.valueOf(CouponManager.getInstance().multiCount);
    }

    /**
     * The member's own preference takes precedence. The app config value is used when no member or
     * no preferences are present.
     */
    public int getMultipleCouponLimit() {
        SessionManager sessionManager = SessionManager.INSTANCE;
        if (sessionManager.getMember() != null && sessionManager.getMember().getPreferences() != null) {
            return sessionManager.getMember().getPreferences().getMultipleCouponLimit();
        }

        return AppConfigHelper.Companion.getCoupon().getMaxMultiCount();
    }

    public View.OnClickListener getPlusClick() {
        return (v) -> {
            int currentValue = getMisliInt();
            if (currentValue < MAX_MISLI) {
                currentValue += 1;
                setMisli(String.valueOf(currentValue));
                notifyPropertyChanged(174);
                notifyPropertyChanged(147);
                setLayoutData();
            }
        };
    }

    public int getPxHeight() {
        return pxHeight;
    }

    public Consumer<Boolean> getShareOnSocialListener() {
        return isChecked -> handleShareOnSocial(isChecked);
    }

    public String getSystemText() {
        return systemText;
    }

    /**
     * Appends " AZN" to a figure with up to two decimals. The getMaxMBCResult branch multiplies
     * the total odds by the multiplier, for example 3.5 times 10 gives "35 AZN".
     */
    public String getTotalEarnings() {
        return getMaxMBCResult() ? FormatUtils.formatFloatWithPatternDecimals(CouponManager.getInstance().getTotalOdds() * CouponManager.getInstance().multiplier, ",##0.##") + " AZN" : FormatUtils.formatFloatWithPatternDecimals(CouponManager.getInstance().totalWinning, ",##0.##") + " AZN";
    }

    public String getTotalPrice() {
        return getMaxMBCResult() ? FormatUtils.formatAmount(CouponManager.getInstance().multiplier) + " AZN" : FormatUtils.formatAmount(CouponManager.getInstance().getPotentialWin().intValue()) + " AZN";
    }

    public String getTotalRatio() {
        return getMaxMBCResult() ? FormatUtils.formatFloatWithPatternDecimals(CouponManager.getInstance().getTotalOdds(), ",##0.##") : FormatUtils.formatFloatWithPatternDecimals(CouponManager.getInstance().totalRate, ",##0.##");
    }

    public Consumer<Boolean> getUsingMisliPointListener() {
        return isChecked -> handleUsingMisliPoint(isChecked);
    }

    public boolean isAcceptHigherOddChanges() {
        return acceptHigherOddChanges;
    }

    public boolean isAcceptLowerOddChanges() {
        return acceptLowerOddChanges;
    }

    public boolean isAcceptLowerOddEnabled() {
        return isAcceptLowerOddEnabled;
    }

    public boolean isAllLive() {
        return allLive;
    }

    public boolean isCampaignBonus() {
        return isCampaignBonus;
    }

    public boolean isLongTerm() {
        return isLongTerm;
    }

    public boolean isMinusEnabled() {
        return getMisliInt() > MIN_MISLI;
    }

    public boolean isMisliPointUsing() {
        return isMisliPointUsing;
    }

    public boolean isPlusEnabled() {
        return getMisliInt() < MAX_MISLI;
    }

    public boolean isSettingsLayout() {
        return isSettingsLayout;
    }

    public boolean isShareOnSocial() {
        return isShareOnSocial;
    }

    public boolean isToggleBasGec() {
        return toggleBasGec;
    }

    /**
     * The field is flipped first, because both setBasGecText and the stored preference read the
     * new value.
     */
    public void onBasGecToggleClicked() {
        setToggleBasGec(!toggleBasGec);
        setBasGecText();
        preferenceHelperr.putBoolean("SETTING_BASGEC_OPEN", toggleBasGec);
    }

    public void onBasgecNedirClicked() {
        PopupDisplay.showSimplePopup(MyApplication.Companion.getCurrentActivity(),
                MyApplication.Companion.getCurrentActivity().getString(LayoutIds.basgecTitle),
                MyApplication.Companion.getCurrentActivity().getString(LayoutIds.basgecMessage));
    }

    public void onClearButtonClicked() {
        clearButtonResult.setValue(true);
    }

    public void onClosedButtonClicked() {
        setSettingsLayout(!isSettingsLayout);
    }

    /**
     * Flips the current value, which init has already set to false.
     */
    public void onInfoClicked() {
        infoButtonResult.setValue(!infoButtonResult.getValue());
    }

    /**
     * The chosen value goes straight into CouponManager.multiplier. The refresh that follows also
     * copies it into misli.
     */
    public void onMisliClicked() {
        new OptionPickerDialog("Misli", misliArray, CouponManager.getInstance().multiplier, (token) -> {
            CouponManager.getInstance().multiplier = token;
            setLayoutData();
        }).show();
    }

    public void onMultipleCouponClicked() {
        new OptionPickerDialog("Çoklu Kupon", multipleCouponArray, CouponManager.getInstance().multiCount, (token) -> {
            CouponManager.getInstance().multiCount = token;
            setLayoutData();
        }).show();
    }

    public void onPlayByCodeClicked() {
        playByCodeButtonResult.setValue(true);
    }

    /**
     * With an empty stake, the first tap only restores MIN_MISLI and does not post a play event,
     * so a second tap is needed to play.
     */
    public void onPlayClicked() {
        if (isMisliEmpty()) {
            hideKeyboard();
            setMisli(String.valueOf(MIN_MISLI));
            setLayoutData();
        } else {
            hideKeyboard();
            playButtonResult.setValue(true);
        }
    }

    public void onSaveButtonClicked() {
        saveButtonResult.setValue(true);
    }

    public void onSettingsButtonClicked() {
        settingResult.setValue(true);
    }

    public void onSystemClicked() {
        systemResult.setValue(true);
    }

    /**
     * Accepting higher odds turns lower-odds acceptance on and disables its toggle. Rejecting them
     * turns it off and enables the toggle again.
     */
    public void setAcceptHigherOddChanges(boolean acceptHigherOddChanges) {
        this.acceptHigherOddChanges = acceptHigherOddChanges;
        setAcceptLowerOddChanges(acceptHigherOddChanges);
        setAcceptLowerOddEnabled(!acceptHigherOddChanges);
        notifyPropertyChanged(2);
    }

    public void setCampaignBonus(boolean isCampaignBonus) {
        this.isCampaignBonus = isCampaignBonus;
        notifyPropertyChanged(34);
    }

    public void setKeyboardHider(Runnable hider) {
        this.keyboardHider = hider;
    }

    /**
     * The recalculation runs first, so the totals getters notified below read fresh values.
     * setMisli then overwrites misli with the manager's multiplier. hasLive, allLive and
     * isLongTerm mirror getHasPreMatchEvents, getAllPreMatch and getHasInPlayEvents respectively.
     */
    public void setLayoutData() {
        CouponManager.getInstance().recalculateTotals();

        setMultipleCount();
        setMisli(String.valueOf(CouponManager.getInstance().multiplier));
        setTotalRatio();
        setTotalPrice();
        setTotalEarnings();
        setSystem();

        if (hasLive != CouponManager.getInstance().getHasPreMatchEvents()) {
            hasLive = CouponManager.getInstance().getHasPreMatchEvents();
            notifyPropertyChanged(104);
        }

        if (allLive != CouponManager.getInstance().getAllPreMatch()) {
            allLive = CouponManager.getInstance().getAllPreMatch();
            notifyPropertyChanged(9);
        }

        if (isLongTerm != CouponManager.getInstance().getHasInPlayEvents()) {
            isLongTerm = CouponManager.getInstance().getHasInPlayEvents();
            notifyPropertyChanged(134);
        }
    }

    /**
     * Goes through validateMultiply, so any non-empty value also becomes CouponManager.multiplier.
     */
    public void setMisli(String value) {
        validateMultiply(value);
        notifyPropertyChanged(149);
    }

    public void setMisliPointUsing(boolean isUsing) {
        Log.e("mislip", "mislip");
        this.isMisliPointUsing = isUsing;
        notifyPropertyChanged(150);
    }

    /**
     * Holds no state. It only makes the binding re-read getMultipleCount from
     * CouponManager.multiCount.
     */
    public void setMultipleCount() {
        notifyPropertyChanged(160);
    }

    public void setPxHeight(int pxHeight) {
        this.pxHeight = pxHeight;
        notifyPropertyChanged(184);
    }

    public void setSettingsLayout(boolean isSettingsLayout) {
        this.isSettingsLayout = isSettingsLayout;
        notifyPropertyChanged(205);
    }

    public void setShareOnSocial(boolean isShare) {
        this.isShareOnSocial = isShare;
        notifyPropertyChanged(209);
    }

    public void setToggleBasGec(boolean toggleBasGec) {
        this.toggleBasGec = toggleBasGec;
        notifyPropertyChanged(240);
    }
}
