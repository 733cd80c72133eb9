package app.raffleticket;

import com.milavo.android.ui.scenes.raffle.tickets.detail.RaffleTicketDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_RaffleTicketDetailActivity casts its component
 * to it to inject RaffleTicketDetailActivity's members.
 */
@OriginatingElement(topLevelClass = RaffleTicketDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RaffleTicketDetailActivityComponent {
    void injectRaffleTicketDetailActivity(RaffleTicketDetailActivity raffleTicketDetailActivity);
}
