/*
 * Handles tab selection by type string. Only "PLAY_GAME" acts: it clears the stored keno coupon
 * selection, then opens the new-ticket screen. The type must be non-null, since switching on a
 * null String throws NullPointerException.
 */
package com.milavo.android.ui.scenes.keno.ekspress;

import com.milavo.android.ui.scenes.keno.ekspress.newticket.KenoNewTicketActivity;

import com.milavo.core.listeners.TicketButtonListener;
import com.milavo.core.utils.ActivityNavigator;
import com.milavo.core.utils.keno.KenoTicketStore;

public final class EkspressKenoTypeListener implements TicketButtonListener<String> {
    @Override
    public void onSelected(String type) {
        switch (type) {
            case "PLAY_GAME":

                // The previous selection is cleared first so the new-ticket screen starts empty.
                KenoTicketStore.INSTANCE.deleteCouponSelection();

                ActivityNavigator.openActivity(KenoNewTicketActivity.class, null);
                break;
            case "RESULT":

                break;
            case "INFO":

                break;
            default:
                break;
        }
    }
}
