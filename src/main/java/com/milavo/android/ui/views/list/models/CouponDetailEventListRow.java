/*
 * A data-binding row that presents one event of a placed coupon in the coupon detail list. It
 * shows either the kick-off date or the match time, depending on the score status, and also the
 * half and full scores. For a fixed set of special markets it shows a card or corner total. It
 * builds a styled market and outcome label and picks the odd or refund views. getStatusIcon picks
 * the result icon and keeps the statusAnimation flag in step, raising notifyChange when the flag
 * flips. It may also write NOT_DETERMINED into the event's result.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;
import app.resources3.DrawableResources;
import app.resources3.ResourceIdsPrimary;
import app.util.DateUtils;
import app.util.FormatUtils;
import util.OutcomeStatusBuilder;
import app.util.ScoreFormatter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.milavo.android.models.ConfigMarket;
import com.milavo.android.models.CouponDetailEvent;
import com.milavo.android.models.Score;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.manager.VeldeRioManager;

import java.text.Format;
import java.text.SimpleDateFormat;

public class CouponDetailEventListRow extends BaseObservable implements ListItem {
   private final CouponDetailEvent event;
   /**
    * Changed only inside getStatusIcon, so isStatusAnimation is current only after the icon has
    * been bound.
    */
   private boolean statusAnimation = false;

   public CouponDetailEventListRow(CouponDetailEvent event) {
      this.event = event;
      this.getCustomScore();
   }

   public CouponDetailEvent getEvent() {
      return this.event;
   }

   @SuppressLint("SimpleDateFormat")
   public String getDate() {
      // The date shows only when there is no score or the score status is 1; any other status
      // clears it so the match time can show instead.
      Score matchScore = this.event.matchScore;
      if (matchScore != null && matchScore.getNonNullStatus() != 1) {
         return "";
      }

      Format dtf = new SimpleDateFormat("HH:mm");
      // Joins a relative day part, which uses the "dd.MM -" pattern, with the clock time in the
      // default time zone. A new formatter is made on each call.
      String date = DateUtils.formatRelativeTimestamp(this.event.date, "dd.MM -") + " " + dtf.format(this.event.date);
      return date;
   }

   public int getDateVisibility() {
      return this.getDate().length() == 0 ? View.GONE : View.VISIBLE;
   }

   public String getHalfScore() {
      // Reads the "ht" score entry, with "-" when there is no score or no such entry.
      return this.event.matchScore != null && this.event.matchScore.getScore("ht") != null ? this.event.matchScore.getScore("ht") : "-";
   }

   public int getHalfScoreVisibility() {
      // Special markets show their own custom score instead of a half-time score.
      if (!this.isCustomScore()) {
         String sportType = this.event.sportType;
         // A null sport type is mapped to an empty string, because a switch on a null String would
         // throw.
         switch (sportType == null ? "" : sportType) {
            case "HANDBALL":
            case "SOCCER":
            case "BASKETBALL":
               Score matchScore = this.event.matchScore;
               // Only these three sports show a half score, and only once ScoreFormatter reports
               // the status as finished.
               if (matchScore != null && ScoreFormatter.isFinished(matchScore.getNonNullStatus())) {
                  return View.VISIBLE;
               }
               break;
            default:
               break;
         }
      }

      return View.GONE;
   }

   public String getMatchTime() {
      Score matchScore = this.event.matchScore;
      // The complement of getDate: non-empty only when a score exists with a status other than 1.
      // Refunded outcomes show the fixed postponement text in place of the match time.
      if (matchScore != null && matchScore.getNonNullStatus() != 1) {
         return "REFUND_OUTCOME".equals(this.event.result) ? "TƏXİR" : ScoreFormatter.matchTimeText(this.event.matchScore, this.event.sportType);
      }

      return "";
   }

   public int getMatchTimeVisibility() {
      return this.getMatchTime().length() == 0 ? View.GONE : View.VISIBLE;
   }

   public String getScore() {
      // The "r" entry gates the branch; basketball then returns the "c" entry and every other
      // sport returns "r".
      if (this.event.matchScore != null && this.event.matchScore.getScore("r") != null) {
         String sportType = this.event.sportType;
         if (sportType != null && sportType.equals("BASKETBALL")) {
            return this.event.matchScore.getScore("c");
         }

         return this.event.matchScore.getScore("r");
      } else {
         return "-";
      }
   }

   public int getCustomScoreVisibility() {
      // For a special market with a score, getCustomScore returns at least its label (e.g. "K: "),
      // so this is VISIBLE whenever that market has a score.
      return this.isCustomScore() && !this.getCustomScore().isEmpty() ? View.VISIBLE : View.GONE;
   }

   // Builds the card/corner count for special markets, prefixed with its label.
   public String getCustomScore() {
      Score matchScore = this.event.matchScore;
      String score = "";
      if (matchScore != null) {
         // The key joins type and subtype, e.g. type 2 and subtype 17 give "2_17". The case list
         // must match isCustomScore.
         String marketKey = this.event.marketType + "_" + this.event.marketSubType;
         String prefix = "K: ";
         switch (marketKey) {
            case "2_17": {
               String redCards = matchScore.getScore("rc");
               prefix = "KK: ";
               if (redCards != null) {
                  // The boolean overload returns numeric home (true) and away (false) counts. Red
                  // cards 1 and 0 give "KK: 1".
                  score = String.valueOf(matchScore.getScore(true, "rc") + matchScore.getScore(false, "rc"));
               }
               break;
            }
            case "2_48":
            case "4_211":
               if (matchScore.getScore("co") != null) {
                  // Home and away corners are summed; 5 and 3 give "K: 8".
                  score = String.valueOf(matchScore.getScore(true, "co") + matchScore.getScore(false, "co"));
               }
               break;
            case "2_52":
            case "2_67":
            case "4_210":
            case "4_215":
               // These markets show the raw "co" string as it stands, without summing.
               if (matchScore.getScore("co") != null) {
                  score = matchScore.getScore("co");
               }
               break;
            case "2_658": {
               String redCards = matchScore.getScore("rc");
               prefix = "TKS: ";
               if (redCards != null && matchScore.getScore("yc") != null) {
                  // Each yellow counts 1 and each red counts 2. Yellows 3+1 and reds 1+0 give 4 +
                  // 2 = 6, shown as "TKS: 6". Both the "rc" and "yc" entries must exist.
                  score = String.valueOf(matchScore.getScore(true, "yc") + matchScore.getScore(false, "yc")
                          + (matchScore.getScore(true, "rc") + matchScore.getScore(false, "rc")) * 2);
               }
               break;
            }
            default:
               // Any other market gets no label at all, not even a prefix.
               return "";
         }

         // When the needed entry is missing, score stays "" and only the label is returned.
         return prefix.concat(score);
      }

      return "";
   }

   public boolean getBanker() {
      return this.event.banker;
   }

   public int getLiveIconVisibility() {
      return this.getEvent().phase == 1 ? View.VISIBLE : View.GONE;
   }

   public String getEventName() {
      return this.event.eventName;
   }

   public SpannableString getMarketName() {
      // Without the loaded config it opens the splash screen and returns null, so the binding must
      // accept a null label.
      if (!VeldeRioManager.getInstance().isConfigLoaded()) {
         Utils.openSplash();
         return null;
      } else {
         ConfigMarket market = VeldeRioManager.getInstance().getConfig().getMarket(this.event.marketType + "_" + this.event.marketSubType);
         String marketName = market.getName(this.event.multiSpecialOddValue, this.event.marketNameSuffix);
         if (marketName != null && !marketName.isEmpty()) {
            String outcomeName = VeldeRioManager.getInstance().getConfig().getOutcomeName(this.event.marketType + "_" + this.event.marketSubType, this.event.outcomeNo);
            // Falls back to the event's own oddName when the config has no outcome name for this
            // market.
            String result = marketName + " : " + (outcomeName == null || outcomeName.isEmpty() ? this.event.oddName : outcomeName);
            SpannableString marketNameBold = new SpannableString(result);
            // Adding 3 skips the " : " separator, so only the outcome part is styled. With "Total"
            // (5 chars) the span starts at 8 and runs to the end.
            int beginSpans = marketName.length() + 3;
            int endSpans = result.length();
            marketNameBold.setSpan(new StyleSpan(Typeface.BOLD), beginSpans, endSpans, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Live events (phase 1) get one colour and all others the second.
            int colorResEventName = this.event.phase == 1 ? Color.parseColor("#e1233d") : Color.parseColor("#ea5223");
            marketNameBold.setSpan(new ForegroundColorSpan(colorResEventName), beginSpans, endSpans, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return marketNameBold;
         } else {
            return SpannableString.valueOf("-");
         }
      }
   }

   public String getOdd() {
      return FormatUtils.formatTwoDecimals(this.event.odd);
   }

   public String getStrikeOdd() {
      // Formats the same value as getOdd; the two refund visibility getters decide which view
      // shows it.
      return FormatUtils.formatTwoDecimals(this.event.odd);
   }

   public int getOddVisibility() {
      return "REFUND_OUTCOME".equals(this.event.result) ? View.GONE : View.VISIBLE;
   }

   public int getRefundOddVisibility() {
      return "REFUND_OUTCOME".equals(this.event.result) ? View.VISIBLE : View.GONE;
   }

   // Animates the icon only while the outcome is still being resolved from the live score.
   public int getStatusIcon() {
      boolean animation = false;
      int icon = DrawableResources.DEFAULT_STATUS_ICON;
      // Writes the default into the shared event, so later reads of result also see
      // NOT_DETERMINED.
      if (this.event.result == null) {
         this.event.result = "NOT_DETERMINED";
      }

      String resultName;
      if (this.event.result.equals("NOT_DETERMINED")) {
         // For an unsettled event, the outcome is estimated from the market, outcome number,
         // special odd and current score. Any result other than the three cases keeps the default
         // icon with no animation.
         resultName = (new OutcomeStatusBuilder()).withMarket(this.event.marketType, this.event.marketSubType).withOutcome(this.event.outcomeNo).withSpecialOdd(this.event.multiSpecialOddValue).withMatchScore(this.event.matchScore).build();
         switch (resultName) {
            case "LOSING":
               icon = DrawableResources.LOSING_ICON;
               animation = true;
               break;
            case "REFUND_OUTCOME":
               icon = DrawableResources.REFUND_ICON;
               animation = true;
               break;
            case "WINNING":
               icon = DrawableResources.WINNING_ICON;
               animation = true;
         }
      } else if (this.event.result.equals("LOSER")) {
         icon = DrawableResources.LOSING_ICON;
      } else if (this.event.result.equals("REFUND_OUTCOME")) {
         icon = DrawableResources.REFUND_ICON;
      } else {
         // Any other non-null settled result is shown as winning.
         icon = DrawableResources.WINNING_ICON;
      }

      // notifyChange fires only when the flag actually flips. The rebind it triggers calls this
      // method again and gets the same flag, so it does not loop.
      if (animation != this.statusAnimation) {
         this.statusAnimation = animation;
         this.notifyChange();
      }

      return icon;
   }

   public String getSportIcon() {
      // Returns null when there is no sport type or the config has not loaded yet.
      if (this.event != null && this.event.sportType != null && VeldeRioManager.getInstance().isConfigLoaded()) {
         return VeldeRioManager.getInstance().getConfig().getSport(this.event.sportType).getIcon(this.event.phase).iconCouponPath;
      } else {
         return null;
      }
   }

   public String getMbc() {
      return String.valueOf(this.getEvent().mbc);
   }

   public int getMbcBg() {
      // The background resource is chosen from the same mbc value shown as text.
      return Utils.getResIdForType(this.getEvent().mbc);
   }

   public boolean isCustomScore() {
      // Must list the same market keys that getCustomScore handles, or a market would show an
      // empty custom score or lose its half score.
      String marketKey = this.event.marketType + "_" + this.event.marketSubType;
      switch (marketKey) {
         case "2_17":
         case "2_48":
         case "2_52":
         case "2_67":
         case "2_658":
         case "4_210":
         case "4_211":
         case "4_215":
            return true;
         default:
            return false;
      }
   }

   public boolean isStatusAnimation() {
      return this.statusAnimation;
   }

   @Override
   public int layoutId() {
      return ResourceIdsPrimary.COUPON_DETAIL_EVENT_LAYOUT;
   }
}
