/*
 * Gson model of an event list reply: the events, a score map keyed by integer, integer id lists
 * for comments, removed events, chat rooms, streams and excluded match stats, and a version number
 * and diff flag. The getters treat a missing list in different ways. Events and scores are created
 * and stored on first read. Comments and streams get a fresh empty list that is not stored. The
 * other getters return the field as it is, which may be null.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.Event;
import com.milavo.android.models.Score;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class EventListResponse {
    @SerializedName("ems")
    private ArrayList<Integer> excludedMatchStats;
    @SerializedName("e")
    @Expose
    private ArrayList<Event> events;
    @SerializedName("ewc")
    @Expose
    private ArrayList<Integer> comments;
    @SerializedName("rmi")
    @Expose
    private ArrayList<Integer> removedEvents;
    @SerializedName("sc")
    @Expose
    private ConcurrentHashMap<Integer, Score> scores;
    @SerializedName("v")
    @Expose
    private long version;
    @SerializedName("cr")
    @Expose
    private List<Integer> chatRooms;
    /**
     * A primitive, so it is false when "diff" is absent.
     */
    @SerializedName("diff")
    @Expose
    private boolean diff;
    @SerializedName("lse")
    @Expose
    private ArrayList<Integer> streams;

    /**
     * Gson calls this no-arg constructor, so excludedMatchStats is non-null unless the JSON sets
     * "ems" to null.
     */
    public EventListResponse(){
        excludedMatchStats = new ArrayList<>();
    }

    public List<Integer> getChatRooms() {
        return chatRooms;
    }

    public void setChatRooms(List<Integer> chatRooms) {
        this.chatRooms = chatRooms;
    }

    public ArrayList<Integer> getComments() {
        // Returns a new empty list without storing it, so items added to that list are not kept on
        // this response.
        if(comments == null) return new ArrayList<>();

        return comments;
    }

    public void setComments(ArrayList<Integer> comments) {
        // A null argument becomes an empty list, so comments is non-null after any call to this
        // setter.
        this.comments = comments == null ? new ArrayList<>() : comments;
    }

    public boolean isDiff() {
        return diff;
    }

    public void setDiff(boolean diff) {
        this.diff = diff;
    }

    public ArrayList<Event> getEvents() {
        // Unlike getComments, this stores the new empty list, so events added through it stay on
        // the response.
        if(events == null){
            events = new ArrayList<>();
        }
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public ArrayList<Integer> getExcludedMatchStats() {
        return excludedMatchStats;
    }

    public void setExcludedMatchStats(ArrayList<Integer> excludedMatchStats) {
        this.excludedMatchStats = excludedMatchStats;
    }

    public ArrayList<Integer> getRemovedEvents() {
        return removedEvents;
    }

    public void setRemovedEvents(ArrayList<Integer> removedEvents) {
        this.removedEvents = removedEvents;
    }

    public ConcurrentHashMap<Integer, Score> getScores() {
        // The empty map is created once and kept, so later callers share the same instance.
        if(scores == null)
            scores = new ConcurrentHashMap<>();
        return scores;
    }

    public void setScores(ConcurrentHashMap<Integer, Score> scores) {
        this.scores = scores;
    }

    public ArrayList<Integer> getStreams() {
        // Same rule as getComments: an empty list is returned but not stored.
        if(streams != null){
            return this.streams;
        }

        return new ArrayList<>();
    }

    public void setStreams(ArrayList<Integer> streams) {
        this.streams = streams == null ? new ArrayList<>() : streams;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
