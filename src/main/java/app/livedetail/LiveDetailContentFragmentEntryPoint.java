/*
 * Hilt entry point in the fragment component, through which Hilt injects the members of
 * LiveDetailContentFragment.
 */
package app.livedetail;

import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.statistics.LiveDetailContentFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LiveDetailContentFragment.class
)
public interface LiveDetailContentFragmentEntryPoint {
  /**
   * Fills the fragment's injectable fields.
   */
  void inject(LiveDetailContentFragment fragment);
}
