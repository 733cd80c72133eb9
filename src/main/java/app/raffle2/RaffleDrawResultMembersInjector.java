/*
 * Static helper that assigns the given AvatarPickerView straight to RaffleDrawResultFragment's
 * dynamicLinksManager field, the way Dagger members injection fills fields.
 */
package app.raffle2;

import com.milavo.android.ui.scenes.raffle.drawresult.RaffleDrawResultFragment;

import app.events.credentials.AvatarPickerView;

import dagger.MembersInjector;

public abstract class RaffleDrawResultMembersInjector implements MembersInjector<RaffleDrawResultFragment> {
    public static void injectDynamicLinksManager(RaffleDrawResultFragment raffleDrawResultFragment, AvatarPickerView dynamicLinksManager) {
        raffleDrawResultFragment.dynamicLinksManager = dynamicLinksManager;
    }
}
