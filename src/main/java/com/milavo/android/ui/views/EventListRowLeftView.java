/*
 * Fills the left part of an event list row. Live events show the live minute and score, and
 * pre-bet events show the close time and, optionally, the day. Both show a number badge taken from
 * mbc. The constructor stores the context and inflates the layout, caching each child view.
 * bindEvent passes the event and market to the base class, and updateViews then picks a layout
 * from the event's bettingPhase and fills it.
 */
package com.milavo.android.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.R;
import com.milavo.android.models.Event;
import com.milavo.android.models.Market;

import common.app.core.ui.views.BaseEventRowView;
import common.app.core.util.ActivityNavigator;
import common.app.core.util.DateFormatter;
import common.app.core.util.ScoreFormatter;
import common.app.core.util.session.AppContextHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EventListRowLeftView extends BaseEventRowView {
    /**
     * Set by init before setLayout, which needs it to look up the layout inflater service.
     */
    public Context context;

    public RelativeLayout preBetLayout;
    public LinearLayout liveLayout;

    public CustomFontText timeText;
    public CustomFontText dayOrLeagueText;
    public CustomFontText mbcText;
    public CustomFontText mbc2Text;

    public CustomFontText timeLiveText;
    public CustomFontText scoreLiveText;
    public CustomFontText scoreHalfTimeText;

    public EventListRowLeftView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    @Override
    public void bindEvent(Event event, Market market) {
        super.bindEvent(event, market);
        // updateViews reads getEvent and getMarket, so it runs after the base call has been given
        // the new pair.
        updateViews();
    }

    /**
     * The live style gives an orange background with white text; otherwise the plain background
     * with black text.
     */
    public final void setBadgeStyle(CustomFontText tv, Boolean isLive) {
        if (isLive) {
            tv.setBackgroundResource(R.drawable.event_list_row_minute_bg_live_orange);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundResource(R.drawable.event_list_row_minute_bg);
            tv.setTextColor(Color.BLACK);
        }
    }

    public void init(Context context) {
        this.context = context;
        setLayout(R.layout.view_event_list_left);
    }

    public void updateViews() {
        Event event = getEvent();
        if (event == null) {
            return;
        }

        // Gives 24-hour hours and minutes; it is used only in the pre-bet branch, for the close
        // time.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", new Locale("TR", "tr"));

        // bettingPhase 1 selects the live layout; any other value shows the pre-bet layout.
        if (event.bettingPhase == 1) {
            // LIVE GAME
            liveLayout.setVisibility(View.VISIBLE);
            preBetLayout.setVisibility(View.GONE);

            // Live minute and score appear only when a score exists and the event is not excluded
            // from match stats; otherwise all three live texts are hidden.
            if (getEvent().score != null && !getEvent().isExcludedMatchStats()) {
                String timeStr = ScoreFormatter.formatLiveMinute(getEvent().score, getEvent().getSportType());
                String scoreStr = getEvent().score.getScore();
                String scoreFH = null;

                // The first-half score is read only at half-time status, so at other times scoreFH
                // stays null and its view is hidden.
                if (ScoreFormatter.isHalfTimeStatus(getEvent().score.getNonNullStatus())) {
                    scoreFH = getEvent().score.getFhScore();
                }

                timeLiveText.setText((timeStr == null) ? "" : timeStr);
                scoreLiveText.setText(scoreStr != null ? scoreStr : "");
                scoreHalfTimeText.setText(scoreFH != null ? scoreFH : "");

                scoreLiveText.setVisibility(((scoreStr != null) ? View.VISIBLE : View.GONE));
                scoreHalfTimeText.setVisibility(((scoreFH != null) ? View.VISIBLE : View.GONE));

                // The minute view is shown even when its text is empty, while the score views are
                // hidden when their value is null.
                timeLiveText.setVisibility(View.VISIBLE);
            } else {
                timeLiveText.setVisibility(View.GONE);
                scoreLiveText.setVisibility(View.GONE);
                scoreHalfTimeText.setVisibility(View.GONE);
            }

            // A positive market mbc wins, and the event's mbc is the fallback. Market 0 with event
            // 3 gives 3, and market 2 with event 3 gives 2. If neither is positive, the badge is
            // hidden.
            int mbc = 0;
            if (getMarket() != null && getMarket().mbc > 0) {
                mbc = getMarket().mbc;
            }
            if (mbc == 0 && getEvent().mbc > 0) {
                mbc = getEvent().mbc;
            }
            if (mbc > 0) {
                mbc2Text.setVisibility(View.VISIBLE);
                mbc2Text.setText(mbc + "");
                mbc2Text.setBackgroundResource(ActivityNavigator.mbcBadgeBackground(mbc));
            } else {
                mbc2Text.setVisibility(View.GONE);
            }
        } else {
            // PRE BET

            liveLayout.setVisibility(View.GONE);
            preBetLayout.setVisibility(View.VISIBLE);

            timeText.setText(sdf.format(event.closeDate));

            // With league sorting on in the app config, the day and month of the close date are
            // also shown, in dd.MM form.
            if (AppContextHolder.current().getConfig().isLeagueSort()) {
                dayOrLeagueText.setVisibility(View.VISIBLE);
                dayOrLeagueText.setText(DateFormatter.formatDate(event.closeDate, "dd.MM"));
            } else {
                dayOrLeagueText.setVisibility(View.GONE);
            }

            int mbc = 0;
            if (getMarket() != null && getMarket().mbc > 0) {
                mbc = getMarket().mbc;
            }
            if (mbc == 0 && getEvent().mbc > 0) {
                mbc = getEvent().mbc;
            }

            if (mbc > 0) {
                mbcText.setVisibility(View.VISIBLE);
                mbcText.setText(mbc + "");
                // The badge background follows the app config's betting phase, not this event's: 1
                // uses mbcBadgeBackground, and any other value uses preBetBadgeBackground.
                if (AppContextHolder.current().getConfig().getBettingPhase() == 1)
                    mbcText.setBackgroundResource(ActivityNavigator.mbcBadgeBackground(mbc));
                else
                    mbcText.setBackgroundResource(ActivityNavigator.preBetBadgeBackground(mbc));
            } else {
                mbcText.setVisibility(View.GONE);
            }
        }
    }

    /**favourite*/
    public void setFavourite(boolean favourite) {
        // Favourite rows use the orange live badge style on both time views, whichever layout is
        // currently visible.
        setBadgeStyle(timeText, favourite);
        setBadgeStyle(timeLiveText, favourite);
    }

    public void setHighlighted(boolean highlighted) {
        // Maps highlighting onto the view's selected state, which selector drawables in the layout
        // can react to.
        setSelected(highlighted);
    }

    /**layout*/
    public void setLayout(int layoutId) {
        // Inflates into this view and caches each child; the live layout and the second mbc badge
        // start hidden until updateViews decides what to show.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layoutId, this, true);

        liveLayout = view.findViewById(R.id.lytLive);
        preBetLayout = view.findViewById(R.id.lytPreBet);
        liveLayout.setVisibility(View.GONE);

        dayOrLeagueText = view.findViewById(R.id.txtDayOrLeague);
        timeText = view.findViewById(R.id.txtTime);

        mbcText = view.findViewById(R.id.txtMbc);
        mbc2Text = view.findViewById(R.id.txtMbc2);
        mbc2Text.setVisibility(View.GONE);

        timeLiveText = view.findViewById(R.id.txtTimeLive);
        scoreLiveText = view.findViewById(R.id.txtScoreLive);
        scoreHalfTimeText = view.findViewById(R.id.txtScoreFH);
    }
}
