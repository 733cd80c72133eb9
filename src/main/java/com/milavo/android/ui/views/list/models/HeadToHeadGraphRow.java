/*
 * A list row for a head-to-head bar chart. From the home win, away win and draw counts it derives
 * whole-number percentage labels and fractional weights, both measured against their sum.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public class HeadToHeadGraphRow implements ListItem {
   private final String homeTeamName;
   private final String awayTeamName;
   private final int homeTeamWinCount;
   private final int awayTeamWinCount;
   private final int drawCount;

   public HeadToHeadGraphRow(String homeTeamName, String awayTeamName, int homeTeamWinCount, int awayTeamWinCount, int drawCount) {
      this.homeTeamName = homeTeamName;
      this.awayTeamName = awayTeamName;
      this.homeTeamWinCount = homeTeamWinCount;
      this.awayTeamWinCount = awayTeamWinCount;
      this.drawCount = drawCount;
   }

   private float getTotal() {
      // A float, so the divisions below are fractional. With all counts zero it is 0.
      return (float)(this.homeTeamWinCount + this.awayTeamWinCount + this.drawCount);
   }

   public String getHomeTeamName() {
      return this.homeTeamName;
   }

   public String getAwayTeamName() {
      return this.awayTeamName;
   }

   @Override
   public int layoutId() {
      return ResourceIdsPrimary.HEAD_TO_HEAD_GRAPH_LAYOUT;
   }

   public String getHomeTeamText() {
      // Truncates toward zero. Counts 3, 2 and 1 give a total of 6, so this returns "%50", away
      // "%33" and draw "%16", and the labels can sum below 100. With all counts zero, 0/0 is NaN,
      // and NaN cast to int gives "%0".
      return "%" + (int)((float)(100 * this.homeTeamWinCount) / this.getTotal());
   }

   public String getAwayTeamText() {
      return "%" + (int)((float)(100 * this.awayTeamWinCount) / this.getTotal());
   }

   public String getDrawText() {
      return "%" + (int)((float)(100 * this.drawCount) / this.getTotal());
   }

   public float getHomeTeamWeight() {
      // The zero check returns 0 instead of 0/0 = NaN when all counts are zero. Counts 3 of 6 give
      // 0.5.
      return this.homeTeamWinCount == 0 ? 0.0F : (float)this.homeTeamWinCount / this.getTotal();
   }

   public float getAwayTeamWeight() {
      return this.awayTeamWinCount == 0 ? 0.0F : (float)this.awayTeamWinCount / this.getTotal();
   }

   public float getDrawWeight() {
      return this.drawCount == 0 ? 0.0F : (float)this.drawCount / this.getTotal();
   }
}
