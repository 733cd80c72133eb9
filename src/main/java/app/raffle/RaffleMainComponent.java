/*
 * Hilt entry point installed in the activity component; its inject method fills the injected
 * fields of RaffleMainActivity, which the originating element names as the owner.
 */
package app.raffle;

import com.milavo.android.ui.scenes.raffle.RaffleMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = com.milavo.android.ui.scenes.raffle.RaffleMainActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface RaffleMainComponent {
    void inject(RaffleMainActivity activity);
}
