/*
 * Declares a Hilt entry point in the activity component whose inject method lets that component
 * fill in ExpressKenoTicketActivity's injected members.
 */
package app.keno.inject;

import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ExpressKenoTicketActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExpressKenoTicketEntryPoint {
  void inject(ExpressKenoTicketActivity activity);
}
