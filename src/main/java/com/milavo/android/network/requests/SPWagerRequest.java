/*
 * Mutable wager body filled through setters: multiplier, draw id, amount, column selections and a
 * bonus flag, each written under its own name.
 */
package com.milavo.android.network.requests;

import com.milavo.android.models.SPColumnSelections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SPWagerRequest extends ApiParameter {
  @SerializedName("multiplier") @Expose
  private int multiplier;


  @SerializedName("drawId") @Expose
  private int drawId;


  @SerializedName("amount") @Expose
  private float amount;

  /**
   * Null until setColumns runs; a default Gson then leaves "columns" out of the body.
   */
  @SerializedName("columns")
  @Expose
  private ArrayList<SPColumnSelections> columns;

  /**
   * Starts false and only setUseBonus turns it on; neither this field nor columns has a getter.
   */
  @SerializedName("useBonus") @Expose
  private boolean useBonus = false;

  public float getAmount() {
    return amount;
  }

  public int getDrawId() {
    return drawId;
  }

  public int getMultiplier() {
    return multiplier;
  }


  public void setAmount(float amount) {
    this.amount = amount;
  }

  public void setColumns(ArrayList<SPColumnSelections> columns) {
    this.columns = columns;
  }

  public void setDrawId(int drawId) {
    this.drawId = drawId;
  }

  public void setMultiplier(int multiplier) {
    this.multiplier = multiplier;
  }

  public void setUseBonus(boolean useBonus) {
    this.useBonus = useBonus;
  }
}
