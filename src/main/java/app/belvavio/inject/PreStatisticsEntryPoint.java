/*
 * Declares a Hilt entry point in the fragment component whose inject method lets that component
 * fill in PreStatisticsFragment's injected members.
 */
package app.belvavio.inject;

import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.content.PreStatisticsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PreStatisticsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreStatisticsEntryPoint {
  void inject(PreStatisticsFragment fragment);
}
