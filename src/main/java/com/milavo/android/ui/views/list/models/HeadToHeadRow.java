/*
 * A list row for one past meeting between two teams. It caches the home and away "c" scores so the
 * winning side's name can be bolded, and formats the date, the full score, the parenthesised
 * first-half score and the tournament name, treating missing values as empty.
 */
package com.milavo.android.ui.views.list.models;

import android.view.View;
import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;
import app.util.DateUtils;

import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.models.statistic.StatisticTournament;

import java.util.Date;

public class HeadToHeadRow implements ListItem {
   private final StatisticMatch headToHead;
   private final boolean drawableVisible;
   private final int homeTeamScore;
   private final int awayTeamScore;

   public HeadToHeadRow(StatisticMatch headToHead, boolean drawableVisible) {
      this.headToHead = headToHead;
      this.drawableVisible = drawableVisible;
      // The "c" score is read once, with true selecting home and false selecting away; a draw
      // leaves both names regular.
      this.homeTeamScore = headToHead.getScore().getScore(true, "c");
      this.awayTeamScore = headToHead.getScore().getScore(false, "c");
   }

   @Override
   public int layoutId() {
      return ResourceIdsPrimary.HEAD_TO_HEAD_LAYOUT;
   }

   public boolean isHomeTextBold() {
      return this.homeTeamScore > this.awayTeamScore;
   }

   public boolean isAwayTextBold() {
      return this.awayTeamScore > this.homeTeamScore;
   }

   public int drawableVisibility() {
      return this.drawableVisible ? View.VISIBLE : View.GONE;
   }

   public String getHomeTeamName() {
      return this.headToHead.homeTeam.name;
   }

   public String getAwayTeamName() {
      return this.headToHead.awayTeam.name;
   }

   public String getEventDate() {
      // A date of 0 is treated as missing and shown as empty.
      if (this.headToHead.date == 0L) {
         return "";
      } else {
         return DateUtils.formatDate(new Date(this.headToHead.date), "dd.MM.yyyy");
      }
   }

   public String getFullScore() {
      return this.headToHead.getScore().getScore();
   }

   public String getHalfScore() {
      String fhScore = this.headToHead.getScore().getFhScore();
      // Wrapped in parentheses, e.g. "(1-0)", or empty when there is no first-half score.
      if (fhScore != null) {
         return "(" + fhScore + ")";
      }

      return "";
   }

   public String getTournamentName() {
      StatisticTournament tournament = this.headToHead.tournament;
      // Falls back to an empty string when the tournament or its name is missing.
      if (tournament != null && tournament.getName() != null) {
         return this.headToHead.tournament.getName();
      }

      return "";
   }

   public int getTournamentNameVisibility() {
      // GONE when there is no tournament name, since getTournamentName returns an empty string
      // then.
      return this.getTournamentName() == null || this.getTournamentName().isEmpty() ? View.GONE : View.VISIBLE;
   }
}
