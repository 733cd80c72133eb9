package callbacks;

import app.cache2.ButtonType;

/**
 * Told of a pick tapped in an author's comment: its event, sport, market, the button that was
 * tapped and the outcome's number.
 */
public interface BannerClickListener {
    void onBetClick(Integer eventId, String sportType, int marketId, ButtonType type, int outcomeNo);
}
