/*
 * Data-binding view model for one betting row. It holds an event, a selected market and a header
 * item that it creates on demand, and from them it derives visibility, betting state and up to
 * three outcome buttons. The selected market supplies only a type key: the market shown is the
 * event's own market of that type. setEvent and initHeader raise property changes, but setMarket
 * doesn't, so a market set after the event isn't announced until the next notifyEventChanged.
 * Header updates do nothing until initHeader has run.
 */
package app.home.lists;

import android.view.View;
import kotlin.collections.CollectionsKt;

import app.extensions.StringExtensionsKt;

import kotlin.ranges.RangesKt;

import androidx.databinding.BaseObservable;

import com.milavo.android.models.Balance;
import com.milavo.android.models.ConfigMarket;
import com.milavo.android.models.Event;
import com.milavo.android.models.Market;
import com.milavo.android.models.MarketType;
import com.milavo.android.models.MarketViewData;
import com.milavo.android.models.Outcome;
import com.milavo.android.models.OutcomeBtnData;
import com.milavo.android.models.VeldeRioConfig;
import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.utils.manager.VeldeRioManager;

import java.util.List;

public final class MainBettingViewModel extends BaseObservable {
    /**
     * Public, so a write that skips setEvent raises no notification.
     */
    public Event event;
    public Market market;
    /**
     * Stays null until initHeader runs.
     */
    public MainHeaderViewItem headerItem;

    /**
     * VISIBLE only when an event exists, its status isn't 1 and its betting phase is 1. For
     * example, status 0 with phase 1 gives VISIBLE, and status 1 gives GONE whatever the phase.
     * Same test as isBettingOpen.
     */
    public final int getEventVisibility() {
        Event event = this.event;
        return event == null || event.status != 1 ? event != null && event.bettingPhase == 1 ? View.VISIBLE : View.GONE : View.GONE;
    }

    public final MainHeaderViewItem getHeaderItem() {
        return headerItem;
    }

    /**
     * Returns a new instance with no event, market or header; nothing is carried over from this
     * one.
     */
    public final MainBettingViewModel createCopy() {
        return new MainBettingViewModel();
    }

    /**
     * Stores the market without notifying bound views.
     */
    public final void setMarket(Market market) {
        this.market = market;
    }

    public final int getMarketVisibility() {
        Market market = this.market;
        return market == null ? View.GONE : View.VISIBLE;
    }

    public final MarketViewData getMarketViewData() {
        MarketType selectedType;
        MarketType resolvedType;
        Event event = this.event;
        Market market = this.market;
        // A null market or market type gives a null key. The lookup then runs with null, and a
        // null event gives a null market.
        Market marketByType = event != null ? event.getMarketByType(market == null || (selectedType = market.getType()) == null ? null : selectedType.getKey()) : null;
        Event viewEvent = this.event;
        Market viewMarket = marketByType;
        // The type key comes from the market found in the event, not from the selected market.
        String marketType = marketByType == null || (resolvedType = marketByType.getType()) == null ? null : resolvedType.getKey();
        Boolean bettingOpen = Boolean.valueOf(isBettingOpen());
        // The fifth constructor argument keeps its default, null.
        return new MarketViewData(viewEvent, viewMarket, marketType, bettingOpen, null);
    }

    /**
     * A null event is stored without any notification, so bound views keep their previous values.
     */
    public final void setEvent(Event event) {
        this.event = event;
        if (event != null) {
            notifyEventChanged();
        }
    }

    /**
     * Raises four data-binding property ids in turn, so views bound to those ids read their
     * getters again.
     */
    public final void notifyEventChanged() {
        notifyPropertyChanged(143);
        notifyPropertyChanged(175);
        notifyPropertyChanged(75);
        notifyPropertyChanged(139);
    }

    /**
     * False for a null event, for status 1 and for any betting phase other than 1.
     */
    public final boolean isBettingOpen() {
        Event event = this.event;
        return (event == null || event.status != 1) && event != null && event.bettingPhase == 1;
    }

    /**
     * Returns null when there is no event or the event has no market of the selected type.
     * Otherwise it builds one button for each outcome at indexes 0 to 2.
     */
    public final PopularEventOutcomeRow getOutcomeRow() {
        MarketType selectedType;
        final Event event = this.event;
        if (event == null) {
            return null;
        }
        Market market = this.market;
        Market marketByType = event.getMarketByType(market == null || (selectedType = market.getType()) == null ? null : selectedType.getKey());
        if (marketByType == null) {
            return null;
        }
        // isFirst sets the same button style for all three buttons, and the market type key feeds
        // the config lookup in buildOutcomeButton.
        final MarketViewData marketViewData = getMarketViewData();
        final boolean isFirst = marketViewData.isFirst();
        final boolean bettingOpen = isBettingOpen();
        // At most three outcome buttons are shown.
        int visibleCount = RangesKt.coerceAtMost(marketByType.outcomes.size(), 3);
        List<Outcome> outcomes = marketByType.outcomes;
        Outcome firstOutcome = CollectionsKt.getOrNull(outcomes, 0);
        OutcomeBtnData firstButton = firstOutcome != null ? buildOutcomeButton(event, marketByType, firstOutcome, isFirst, marketViewData.getMarketType()) : null;
        Outcome secondOutcome = CollectionsKt.getOrNull(outcomes, 1);
        OutcomeBtnData secondButton = secondOutcome != null ? buildOutcomeButton(event, marketByType, secondOutcome, isFirst, marketViewData.getMarketType()) : null;
        Outcome thirdOutcome = CollectionsKt.getOrNull(outcomes, 2);
        OutcomeBtnData thirdButton = thirdOutcome != null ? buildOutcomeButton(event, marketByType, thirdOutcome, isFirst, marketViewData.getMarketType()) : null;
        return new PopularEventOutcomeRow(firstButton, secondButton, thirdButton, visibleCount, bettingOpen);
    }

    public final OutcomeBtnData buildOutcomeButton(Event event, Market market, Outcome outcome, boolean isFirst, String marketType) {
        VeldeRioManager manager = VeldeRioManager.getInstance();
        VeldeRioConfig config;
        ConfigMarket configMarket;
        // Every one of the 24 constructor arguments takes its default.
        OutcomeBtnData buttonData = new OutcomeBtnData().setData(event, market, outcome);
        // Style 0 for the first row, 1 for any other.
        buttonData.setBtnStyle(isFirst ? 0 : 1);
        // Ratios appear only when the filters enable them and the filter betting phase is 0;
        // otherwise the button keeps its defaults.
        if (manager.getFilters().isShowRatios() && manager.getFilters().bettingPhase == 0) {
            buttonData.setShowRatios(true);
            buttonData.setPlayRatio(manager.getPlayRatio(event.getId(), market.id, outcome.no));
        }
        String outcomeName = null;
        // With no config, or a type the config doesn't know, configMarket stays null and the
        // outcome name isn't overwritten here.
        VeldeRioConfig currentConfig = manager.getConfig();
        if (currentConfig != null) {
            configMarket = currentConfig.getMarket(marketType);
        } else {
            configMarket = null;
        }
        // View type 4 shows the special odd value in front of the outcome name.
        if (configMarket != null && configMarket.getViewId() == 4) {
            config = manager.getConfig();
            if (config != null) {
                MarketType type = market.getType();
                if (type != null) {
                    outcomeName = type.getKey();
                }
                // The name comes from the market's own type key, not from the marketType argument.
                // A market without a type passes null to getOutcomeName.
                outcomeName = config.getOutcomeName(outcomeName, outcome.no);
            }
            // If config is null, outcomeName is still null here and goes to orDefault with "-".
            String displayName = StringExtensionsKt.orDefault(outcomeName, "-");
            // For example, a special odd value of 2.5 and the name Over give "2.5 Over".
            buttonData.setOutcomeName(market.multiSpecialOddValue + " " + displayName);
        }
        return buttonData;
    }

    /**
     * Creates the header only once, so repeated calls keep the existing item, but each call still
     * raises property id 107.
     */
    public final void initHeader() {
        if (this.headerItem == null) {
            this.headerItem = new MainHeaderViewItem();
        }
        notifyPropertyChanged(107);
    }

    /**
     * Does nothing until initHeader has created the header.
     */
    public final void updateBalance(Balance balance) {
        MainHeaderViewItem mainHeaderViewItem = this.headerItem;
        if (mainHeaderViewItem != null) {
            mainHeaderViewItem.setUserBalanceInfo(balance);
        }
    }

    /**
     * The indicator gets true only for a count above zero; 0 or a negative count passes false.
     */
    public final void setAnnouncementCount(int count) {
        MainHeaderViewItem mainHeaderViewItem = this.headerItem;
        if (mainHeaderViewItem != null) {
            mainHeaderViewItem.setAnnouncementCount(count);
            mainHeaderViewItem.showAnnouncementIndicator(count > 0);
        }
    }
}
