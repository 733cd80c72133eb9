/*
 * Holds a four-column coupon as one shared instance. toggleSelection, clearColumn, clearAll and
 * shuffleColumn change SPColumn state and then call recalculateTotals. That method recounts
 * totalCount, derives totalAmount and posts true to liveData so observers refresh.
 * validateSelection checks that an active program is set and that no column is partly filled, and
 * getSelectedSelections gathers the complete columns. activeProgram, liveData and isConfirmed are
 * set from outside through their setters.
 */
package com.milavo.android.utils.manager;

import androidx.lifecycle.MutableLiveData;

import com.milavo.android.models.SPColumn;
import com.milavo.android.models.SPEventChoices;
import com.milavo.domain.util.Resource;
import com.milavo.android.network.responses.SPActiveProgramResponse;

import java.util.ArrayList;

public class PoolCouponManager {
    public static PoolCouponManager instance;
    public MutableLiveData liveData;
    public SPActiveProgramResponse activeProgram;

    /**
     * totalAmount = totalCount × multiplier × factor; a count of 8 with multiplier 2 gives 8.0.
     */
    public final float factor = 0.5f;
    public int totalCount = 0;
    public int multiplier = 1;
    public float totalAmount = 0;

    public boolean isConfirmed = false;

    public SPColumn[] columns;
    /**
     * validateSelection and getSelectedSelections loop up to this constant rather than
     * columns.length, so columns must hold at least four entries, as initColumns provides.
     */
    public final int columnCount = 4;

    public final int maxAmount = 2500;
    /**
     * maxAmount/2 is integer division, giving 1250, which is stored as 1250.0f.
     */
    public final float halfLimit = maxAmount/2;

    public PoolCouponManager() {

    }

    /**
     * Columns are built only here. An instance made with the public constructor has null columns
     * until initColumns is called, and every method that indexes columns throws until then.
     */
    public static PoolCouponManager getInstance() {
        if(instance == null) {
            instance = new PoolCouponManager();
            instance.initColumns();
        }

        return instance;
    }

    /**
     * totalCount is reset first so repeated calls do not accumulate. Once liveData is set,
     * LiveData.setValue requires the main thread, and so does every method that recalculates.
     */
    public void recalculateTotals() {

        totalCount = 0;

        for(int i=0; i<columns.length; i++) {
            SPColumn column = columns[i];
            int columnCount = column.getColumnCount();
            totalCount += columnCount;
        }

        totalAmount = (totalCount*multiplier)*factor;

        if(liveData != null) {
            liveData.setValue(true);
        }
    }

    public void clearColumn(int index) {
        SPColumn column = columns[index];
        column.clear();

        recalculateTotals();
    }

    /**
     * Each clearColumn call already recalculates, so observers receive one update per column and
     * one more at the end.
     */
    public void clearAll() {
        for(int i=0; i<columns.length; i++) {
            clearColumn(i);
        }

        recalculateTotals();
    }

    public final void initColumns() {
        columns = new SPColumn[] {
                new SPColumn(),
                new SPColumn(),
                new SPColumn(),
                new SPColumn()
        };
    }

    public SPEventChoices getEventChoices(int column, int row) {
        SPColumn sooootsiColumn = columns[column];
        return sooootsiColumn.getEventChoices(row);
    }

    /**
     * Returns the choice's selection state, read back after the toggle and the recalculation.
     */
    public boolean toggleSelection(int column, int row, int choice) {

        SPColumn sooootsiColumn = columns[column];
        SPEventChoices choices = sooootsiColumn.getEventChoices(row);
        choices.toggleSelection(choice);

        recalculateTotals();

        SPEventChoices choices1 = sooootsiColumn.getEventChoices(row);
        return choices1.getSelection(choice);
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setLiveData(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public Resource validateSelection() {

        if(activeProgram == null) {
            return Resource.error("Aktif program bulunamadı", null);
        }

        ArrayList<String> messages = new ArrayList<>();
        boolean atLeastOne = false;

        // Columns are checked in index order. The first partly filled one returns an error at
        // once, even if another column is complete, and null columns are skipped.
        for(int i=0; i<columnCount; i++) {
            SPColumn column = columns[i];

            if(column != null) {

                boolean allSelected = column.allSelected();
                int selectedCount = column.selectionCount();

                if(allSelected) {
                    atLeastOne = true;

                } else {
                    if(selectedCount > 0) {
                        // Messages number columns from 1, so index 1 yields a message starting
                        // with "2.".
                        return Resource.error((i+1)+". kolonu tamamlamalısınız.", null);
                    }
                }
            }
        }

        if(atLeastOne) {
            return Resource.success(null);
        }

        // Reached when every column is empty or null.
        return Resource.error("En az 1 kolon tahmin yapmalısınız", null);
    }

    public void shuffleColumn(int index) {
        SPColumn column = columns[index];
        column.shuffleColumn();
        recalculateTotals();
    }

    /**
     * Raw list holding each complete column's getSelectionAsList result, in column order; partly
     * filled columns are left out without any error.
     */
    public ArrayList getSelectedSelections() {
        ArrayList arrayList= new ArrayList<>();

        for(int i=0; i<columnCount; i++) {
            SPColumn column = columns[i];
            boolean allSelected = column.allSelected();

            if(allSelected) {
                arrayList.add(column.getSelectionAsList());
            }
        }

        return arrayList;
    }

    public int getMultiplier() {
        return this.multiplier;
    }

    /**
     * One string per column for the same row index, taken from that row's
     * getSelectionStringForConfirm.
     */
    public String[] getSelectionStrings(int accordationIndex) {

        String[] selections = {"", "", "", ""};

        for(int i=0; i<columns.length; i++) {
            selections[i] = columns[i].getEventChoices(accordationIndex).getSelectionStringForConfirm();
        }

        return selections;
    }

    public SPActiveProgramResponse getActiveProgram() {
        return this.activeProgram;
    }

    public void setActiveProgram(SPActiveProgramResponse program) {
        this.activeProgram = program;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public boolean isConfirmed() {
        return this.isConfirmed;
    }

    public void setConfirmed(boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }
}
