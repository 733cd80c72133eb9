/*
 * Header row for a group of coupons, keyed by a type string. "İdman" and "Virtual Oyunlar" each
 * get their own icon and title, with "İdman" further split by isOutright; any other type gets icon
 * 0 and an empty title. Only the expanded state can change after construction. setOutrightExpanded
 * stores it and raises the expandIconSrc property change, so the bound arrow flips between up and
 * down.
 */
package com.milavo.android.ui.views.list.models.mycoupons;

import androidx.databinding.BaseObservable;
import app.list.ListItem;

import app.resources3.DrawableResources;
import app.resources3.ResourceIdsPrimary;
import app.resources3.ResourceIdsSecondary;

public class MyCouponsTypeRow extends BaseObservable implements ListItem {

    private final String type;
    private final boolean isOutright;
    private boolean isOutrightExpanded;

    public MyCouponsTypeRow(String type, boolean isOutright, boolean isOutrightExpanded) {
        this.type = type;
        this.isOutright = isOutright;
        this.isOutrightExpanded = isOutrightExpanded;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.my_coupons_type_row;
    }

    public int getExpandIconSrc() {
        return getArrowIconSource();
    }

    public int getIconSource() {

        // A switch on a String compares with equals, so a null type throws NullPointerException
        // here and in getTitleText.
        switch (this.type) {
            case "İdman":
                return isOutright ? ResourceIdsSecondary.ic_trophy : DrawableResources.my_coupons_book;
            case "Virtual Oyunlar":
                return ResourceIdsSecondary.football_card;
        }
        return 0;
    }

    public String getTitleText() {

        switch (this.type) {
            case "İdman":
                return getIddaaDescriptionText();
            case "Virtual Oyunlar":
                return "Spor Toto Kuponlarım";
        }

        return "";
    }

    public boolean isOutright() {
        return isOutright;
    }

    public boolean isOutrightExpanded() {
        return isOutrightExpanded;
    }

    private int getArrowIconSource() {
        return isOutrightExpanded ? ResourceIdsSecondary.ic_arrow_up : ResourceIdsSecondary.ic_arrow_down;
    }

    private String getIddaaDescriptionText() {
        return (isOutright ? "Uzunmüddətli Kuponlarım" : "İdman Kuponlarım");
    }

    public void setExpandIconSrc() {
        // binding id of the "expandIconSrc" property
        notifyPropertyChanged(79);
    }

    public void setOutrightExpanded(boolean outrightExpanded) {
        isOutrightExpanded = outrightExpanded;
        // The field is set before the notification, so the binding reads the new arrow when it
        // calls getExpandIconSrc.
        setExpandIconSrc();
    }

}
