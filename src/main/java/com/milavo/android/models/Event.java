/*
 * Holds one sports event as Gson reads it, with its markets kept in three views: marketList, a map
 * by market id, and a map from type key to markets. createMarketHashMap builds all three views
 * together, and getMarketsById calls it lazily; addMarket grows them. Both work under
 * marketsWriteLock. Live data merges in two ways: update(SocketEvent) applies a socket message,
 * and update(Event, boolean) applies a fresh copy of the event. Each changes header fields only
 * when the incoming version is higher than the stored one.
 */
package com.milavo.android.models;

import app.extensions.StringExtensionsKt;

import com.milavo.android.models.socket.SocketEvent;
import com.milavo.android.models.socket.SocketMarket;
import com.milavo.android.models.socket.SocketScore;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.manager.VeldeRioManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Event {
    @SerializedName("pht")
    public ArrayList<String> homeTeamTag;

    @SerializedName("pat")
    public ArrayList<String> awayTeamTag;

    @SerializedName("phi")
    public int homeTeamId;

    @SerializedName("pai")
    public int awayTeamId;

    @SerializedName("bri")
    public int betRadarId;

    @SerializedName(value = "sc")
    public Score score;

    /**
     * Raised by update(SocketEvent) each time a socket message carries a non-empty market list.
     */
    public volatile int socketUpdateCount = 0;

    @SerializedName(value = "cr")
    private boolean chatRoom;

    /**
     * getStatus reports status only while this is 1; in any other phase it reports 1.
     */
    @SerializedName(value = "bp")
    public int bettingPhase = 0;

    @SerializedName("str")
    public boolean liveStream;

    /**
     * addMarket and createMarketHashMap assign a new list instead of adding in place, so a reader
     * holding the earlier list does not see it change.
     */
    @SerializedName("m")
    public volatile ArrayList<Market> marketList;

    @SerializedName("ist")
    public boolean isTopEvent;

    @SerializedName("img")
    public LiveStreamIMG liveStreamIMG;

    @SerializedName("br")
    public LiveStreamBetRadar liveStreamBetRadar;

    @SerializedName("cs")
    public LiveStreamCustom liveStreamCustom;

    @SerializedName("u")
    public String misliTVUrl;

    @SerializedName("pe")
    public LiveStreamPerform liveStreamPerform;

    @SerializedName("ocp")
    public int onlineChatPlayer;

    @SerializedName("cp")
    public int leagueId;

    @SerializedName("tv")
    public String tvChannel;

    @SerializedName("i")
    private int id = 0;

    /**
     * Kept as a Boolean, so it can be null; isExcludedMatchStats treats null as false.
     */
    @SerializedName("ems")
    private Boolean excludedMatchStats = false;

    @SerializedName("n")
    public String name;

    @SerializedName("d")
    public long closeDate;

    @SerializedName("s")
    public int status;

    @SerializedName("co")
    public boolean authorIcon;

    @SerializedName("ph")
    public String homeTeam;

    @SerializedName("pa")
    public String awayTeam;

    @SerializedName("t")
    public int oddCount;

    @SerializedName("mbc")
    public int mbc;

    @SerializedName(value="in")
    public String info;

    @SerializedName(value="l")
    public boolean live;

    /**
     * Both update methods copy header fields only when the incoming version is strictly greater
     * than this one.
     */
    @SerializedName(value="v")
    public int version;

    /**
     * Built from marketList on first use by getMarketsById; after that it is never set back to
     * null.
     */
    private volatile ConcurrentHashMap<Integer, Market> marketsById;

    @SerializedName(value = "st")
    private String sportType = "SOCCER";

    @SerializedName("hc")
    public boolean hasComment;

    /**
     * Guards every rebuild of and addition to the three market views, so they keep describing the
     * same set of markets.
     */
    private final Object marketsWriteLock = new Object();

    public final VeldeRioManager veldeRioManager = VeldeRioManager.getInstance();

    /**
     * Keyed by Market.getKey(); addMarket replaces a key's list with a grown copy instead of
     * changing the list in place.
     */
    public volatile ConcurrentHashMap<String, ArrayList<Market>> marketsByType = new ConcurrentHashMap<>();

    /**
     * A market with an unknown id is appended to copies of marketList and of its type's list. A
     * market with a known id is merged into the stored one. A null market is ignored.
     */
    private void addMarket(Market market) {
        if (market == null) {
            return;
        }

        synchronized (marketsWriteLock) {
            // getMarketsById can lock marketsWriteLock again on this thread; Java monitors are
            // reentrant, so that nested lock does not block.
            ConcurrentHashMap<Integer, Market> markets = getMarketsById();
            Market marketOld = markets.get(market.id);

            if (marketOld == null) {
                markets.put(market.id, market);
                ArrayList<Market> arrayList = marketList == null
                        ? new ArrayList<>()
                        : new ArrayList<>(marketList);
                arrayList.add(market);
                marketList = arrayList;
                ArrayList<Market> marketsSaved = marketsByType.get(market.getKey());
                ArrayList<Market> markets2 = marketsSaved == null
                        ? new ArrayList<>()
                        : new ArrayList<>(marketsSaved);

                markets2.add(market);
                marketsByType.put(market.getKey(), markets2);
            } else {
                // When the same instance is passed again, it is not merged into itself.
                if (marketOld != market) {
                    marketOld.update(market);
                }
            }
        }
    }

    /**
     * Markets with a known id are updated in place. An unknown id becomes a new market only when
     * both type and subType are positive.
     */
    private boolean updateMarketsFromSocket(SocketEvent socketEvent) {
        boolean updated = false;

        if (getMarketsById() != null && socketEvent.markets != null) {
            for (SocketMarket socketMarket : socketEvent.markets) {
                Market market = getMarketsById().get(socketMarket.marketId);

                if (market != null) {
                    market.update(socketMarket);
                } else {
                    if (socketMarket.type != null && socketMarket.type > 0) {
                        if (socketMarket.subType != null && socketMarket.subType > 0) {
                            addMarket(new Market(socketMarket));
                        }
                    }
                }
            }
        }

        if (socketEvent.markets != null) {
            // The result is true whenever the socket list is non-empty, even if no market matched
            // or was added.
            updated = !socketEvent.markets.isEmpty();
        }

        return updated;
    }

    /**
     * Builds all three views from scratch, skipping null entries, and publishes them together only
     * at the end. A null or empty list leaves empty views, not null ones. The parameter hides the
     * field of the same name.
     */
    public void createMarketHashMap(ArrayList<Market> marketList) {
        synchronized (marketsWriteLock) {
            ConcurrentHashMap<Integer, Market> markets = new ConcurrentHashMap<>();
            ConcurrentHashMap<String, ArrayList<Market>> marketsByTypeNew = new ConcurrentHashMap<>();
            ArrayList<Market> marketListNew = new ArrayList<>();

            if (marketList != null && !marketList.isEmpty()) {
                for (Market market : marketList) {
                    if (market != null) {
                        marketListNew.add(market);
                        markets.put(market.id, market);

                        ArrayList<Market> arrayList = marketsByTypeNew.get(market.getKey());
                        if (arrayList == null) {
                            arrayList = new ArrayList<>();
                            marketsByTypeNew.put(market.getKey(), arrayList);
                        }

                        arrayList.add(market);
                    }
                }
            }

            marketsById = markets;
            marketsByType = marketsByTypeNew;
            this.marketList = marketListNew;
        }
    }

    /**
     * Creates an empty stream object on first call, so callers never get null.
     */
    public LiveStreamIMG getIMGStream(){
        if(liveStreamIMG==null)
            liveStreamIMG=new LiveStreamIMG();
        return liveStreamIMG;
    }

    public int getId() {
        return id;
    }

    /**
     * Looks up by the key markets are stored under, which is market.id. It returns null when there
     * are no markets.
     */
    public Market getMarketById(Integer subtypeId) {
        if (getMarketsById() != null && getMarketsById().size() > 0) {
            return getMarketsById().get(subtypeId);
        }

        return null;
    }

    /**
     * Scans every market and returns the first whose type key matches. ConcurrentHashMap has no
     * set iteration order, so when several markets share a key, which one is returned is not
     * fixed.
     */
    public Market getMarketByType(String typeKey) {
        if (getMarketsById() != null && getMarketsById().size() > 0) {
            for (Map.Entry<Integer, Market> marketEntry : getMarketsById().entrySet()) {
                Market market = marketEntry.getValue();

                if (market != null && market.getType() != null && market.getType().getKey().equals(typeKey)) {
                    return market;
                }
            }
        }

        return null;
    }

    /**
     * The unlocked fast path relies on marketsById being volatile. The second null check under the
     * lock stops two threads from both building the views.
     */
    public ConcurrentHashMap<Integer, Market> getMarketsById() {
        if (marketsById != null) {
            return marketsById;
        }

        synchronized (marketsWriteLock) {
            if (marketsById == null) {
                createMarketHashMap(marketList);
            }

            return marketsById;
        }
    }

    public String getName() {
        if (name != null && !name.isEmpty()) {
            return name;
        } else {
            // With no name, this gives home and away joined as "Home - Away".
            return homeTeam + " - " + awayTeam;
        }
    }

    public String getSportType() {
        return sportType;
    }

    public int getStatus() {
        // For example, bettingPhase 0 with status 3 reports 1.
        return bettingPhase == 1 ? status : 1;
    }

    public boolean isChatRoom() {
        return chatRoom;
    }

    public boolean isExcludedMatchStats() {
        return excludedMatchStats != null && excludedMatchStats;
    }

    public boolean isTopEvent() {
        return isTopEvent;
    }

    public void setChatRoom(Boolean chatRoom) {
        this.chatRoom = chatRoom;
    }

    public void setExcludedMatchStats(Boolean excludedMatchStats) {
        this.excludedMatchStats = excludedMatchStats;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Overwrites the status of every market with the given value.
     */
    public void setMarketsStatus(int status) {
        if (getMarketsById() != null && getMarketsById().size() > 0) {
            for (Map.Entry<Integer, Market> entry : getMarketsById().entrySet()) {
                Market market = entry.getValue();

                if (market != null) {
                    market.status = status;
                }
            }
        }
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public boolean update(SocketEvent socketEvent) {
        boolean updated = false;

        // With a stored version of 5, a socket version of 5 leaves status and phase alone. The
        // markets below are still merged, because that step does not check the version.
        if (socketEvent.eventVersion != null && socketEvent.eventVersion > this.version) {
            this.version = socketEvent.eventVersion;

            if (socketEvent.bettingStatus != null) {
                this.status = socketEvent.bettingStatus;
            }

            if (socketEvent.bettingPhase != null) {
                this.bettingPhase = socketEvent.bettingPhase;
            }

            updated = true;
        }

        if (updateMarketsFromSocket(socketEvent)) {
            socketUpdateCount++;
            updated = true;
        }

        return updated;
    }

    /**
     * If this event has no markets yet, it takes the incoming list as a whole. Otherwise it merges
     * market by market: new ids are added and known ids are updated. Markets missing from the
     * incoming event are kept.
     */
    public void updateMarkets(Event event) {
        if (this.getMarketsById() == null
                || this.getMarketsById().size() <= 0) {
            createMarketHashMap(event.marketList);
            return;
        }

        if (event.getMarketsById() == null || event.getMarketsById().size() <= 0) {
            return;
        }

        for (Map.Entry<Integer, Market> entry : event.getMarketsById().entrySet()) {
            Market marketNew = entry.getValue();
            if (marketNew == null) {
                continue;
            }

            Market market = this.getMarketsById().get(marketNew.id);
            if (market == null) {
                addMarket(marketNew);
            } else if (market != null) {
                market.update(marketNew);
            }
        }
    }

    public boolean updateScore(SocketScore socketScore) {
        if (socketScore == null) {
            return false;
        }

        // The score is created on first use; the method returns false only for a null input.
        if (score == null) {
            score = new Score();
        }

        score.updateScore(socketScore);

        return true;
    }

    /**
     * Checking getMarketsById first matters: it builds the views on first use, and that also fills
     * marketsByType. A non-zero value must equal exactly the number parsed from a displayable
     * market's special odd value, or the result is null. If getMasterId gives a string that is not
     * a number, Float.parseFloat throws NumberFormatException.
     */
    public Market getMarketByType(String typeKey, float multiSpecialOddValue) {
        if (getMarketsById() != null && getMarketsById().size() > 0) {
            ArrayList<Market> arrayList = marketsByType.get(typeKey);

            if (arrayList != null && arrayList.size() > 0) {
                if (multiSpecialOddValue != 0) {
                    for (Market market : arrayList) {
                        if (market != null && Utils.isMarketDisplayable(market)
                                && multiSpecialOddValue == Float.parseFloat(StringExtensionsKt.getMasterId(market.multiSpecialOddValue))) {
                            return market;
                        }
                    }
                    return null;
                }

                ArrayList<Market> validMarkets = new ArrayList<>();
                for (Market market : arrayList) {
                    if (market != null && Utils.isMarketDisplayable(market)) {
                        validMarkets.add(market);
                    }
                }

                // Without a requested value, the middle line by special odd value is used.
                if (validMarkets.size() > 0) {
                    Collections.sort(validMarkets,
                            (market1, market2) -> Float.compare(Float.parseFloat(StringExtensionsKt.getMasterId(market1.multiSpecialOddValue)),
                            Float.parseFloat(StringExtensionsKt.getMasterId(market2.multiSpecialOddValue))));
                    // (size - 1) / 2 is integer division, so Math.round gets an int and the index
                    // is the floor. Four markets at 0.5, 1.5, 2.5 and 3.5 give index 1, which is
                    // 1.5; five give index 2.
                    return validMarkets.get(Math.round((validMarkets.size() - 1) / 2));
                }
            }
        }

        return null;
    }

    public void update(Event event, boolean updateStatus) {
        if (event.version > version) {
            version = event.version;
            status = event.status;
            bettingPhase = event.bettingPhase;
            closeDate = event.closeDate;
            betRadarId = event.betRadarId;
            name = event.name;
            homeTeam = event.homeTeam;
            awayTeam = event.awayTeam;
            leagueId = event.leagueId;
            mbc = event.mbc;
        }

        // These fields are copied on every call, whatever the version.
        setExcludedMatchStats(event.isExcludedMatchStats());
        oddCount = event.oddCount;

        chatRoom = event.chatRoom;
        liveStream = event.liveStream;

        // Stream objects and the URL are replaced only when the incoming event has them, so a
        // payload without them does not clear the stored ones.
        if (event.liveStreamIMG != null) {
            liveStreamIMG = event.liveStreamIMG;
        }

        if (event.liveStreamCustom != null) {
            liveStreamCustom = event.liveStreamCustom;
        }

        if (event.misliTVUrl != null) {
            misliTVUrl = event.misliTVUrl;
        }

        if (event.liveStreamBetRadar != null) {
            liveStreamBetRadar = event.liveStreamBetRadar;
        }

        if (event.liveStreamPerform != null) {
            liveStreamPerform = event.liveStreamPerform;
        }

        // A score is taken only when both its home and away lists are non-empty, so an empty score
        // does not replace a filled one.
        if (event.score != null
                && event.score.getHomeScore().size() > 0
                && event.score.getAwayScore().size() > 0) {
            score = event.score;
        }

        if (updateStatus) {
            // Every market is set to -10 before the merge. Markets absent from the incoming event
            // are not touched by updateMarkets, so they keep -10.
            setMarketsStatus(-10);
        }

        updateMarkets(event);
    }
}
