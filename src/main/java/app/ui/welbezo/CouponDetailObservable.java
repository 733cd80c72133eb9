/*
 * Data-binding state for a coupon detail screen. Setters convert their input into display-ready
 * values, such as View visibility constants or formatted text, store it, and call
 * notifyPropertyChanged with that property's own integer id so bound views refresh. Getters return
 * the stored fields unchanged. columnsEnabled and totals hold one slot per coupon column, four by
 * default.
 */
package app.ui.welbezo;

import androidx.databinding.BaseObservable;

import app.util.FormatUtils;

import android.view.View;

public class CouponDetailObservable extends BaseObservable {

    public int contentVisibility = View.VISIBLE;
    public int emptyStateVisibility = View.GONE;

    public int progressVisibility = View.GONE;
    public String header = "";
    public String footer = "";
    /**
     * Defaults to all four columns disabled and all four totals blank until the view model fills
     * them.
     */
    public boolean[] columnsEnabled = new boolean[]{false, false, false, false};
    public String[] totals = new String[]{"", "", "", ""};
    public int completedVisibility = View.VISIBLE;
    public String multiplier = "";
    public String price = "";
    public String status = "";
    public int  cancelVisibility = View.GONE;

    public int getCancelVisibility() {
        return cancelVisibility;
    }


    /**
     * A null array, for example after setColumnsEnabled(null), is replaced by four false entries,
     * so binding never receives null here; getTotals has no such guard.
     */
    public boolean[] getColumnsEnabled() {
        if(columnsEnabled == null)
            columnsEnabled = new boolean[4];
        return columnsEnabled;
    }

    public String getHeader() {
        return header;
    }

    public String[] getTotals() {
        return totals;
    }

    public int getContentVisibility() {
        return contentVisibility;
    }

    public int getEmptyStateVisibility() {
        return emptyStateVisibility;
    }

    public String getMultiplier() {
        return multiplier;
    }

    public String getPrice() {
        return price;
    }

    public int getCompletedVisibility() {
        return completedVisibility;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Maps true to VISIBLE and false to GONE, the same mapping setContentVisibility and
     * setEmptyStateVisible use.
     */
    public void setLoading(boolean loading) {
        this.progressVisibility = loading ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(0);
    }

    /**
     * Unlike the boolean setters, this and setCompletedVisibility take a View visibility constant
     * directly.
     */
    public void setCancelVisibility(int cancelVisibility) {
        this.cancelVisibility = cancelVisibility;
        notifyPropertyChanged(35);
    }

    public void setColumnsEnabled(boolean[] columnsEnabled) {
        this.columnsEnabled = columnsEnabled;
        notifyPropertyChanged(44);

    }

    public void setContentVisibility(boolean visibility) {
        this.contentVisibility = visibility ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(49);
    }

    public void setHeader(String header) {
        this.header = header;
        notifyPropertyChanged(68);
    }

    public void setEmptyStateVisible(boolean visible) {
        this.emptyStateVisibility = visible ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(70);
    }

    public void setTotals(String[] totals) {
        this.totals = totals;
        notifyPropertyChanged(98);

    }

    public void setCompletedVisibility(int visibility) {
        this.completedVisibility = visibility;
        notifyPropertyChanged(99);
    }

    /**
     * Stored as decimal text, so 3 becomes "3".
     */
    public void setMultiplier(int multiplier) {
        this.multiplier = String.valueOf(multiplier);
        notifyPropertyChanged(162);
    }

    /**
     * The amount is formatted by FormatUtils and suffixed with " AZN", the same form used for the
     * winning amount in the status text.
     */
    public void setPrice(float price) {
        this.price = FormatUtils.formatAmount(price) + " AZN";
        notifyPropertyChanged(181);
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(182);
    }

}
