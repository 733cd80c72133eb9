package com.milavo.android.ui.views.list.models;

/**
 * Pairs one spinner value with the current selection; the row is selected exactly when the two are
 * equal, as with (3, 3). The value is exposed as text.
 */
public class SpinnerListItemRow {
    private final int selectedValue;
    private final int value;

    public SpinnerListItemRow(int value, int selectedValue) {
        this.value = value;
        this.selectedValue = selectedValue;
    }

    public boolean getSelected() {
        return value == selectedValue;
    }

    public String getValue() {
        return String.valueOf(value);
    }
}
