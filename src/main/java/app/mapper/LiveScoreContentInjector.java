/*
 * Hilt entry point installed in the fragment component; Hilt-generated code uses inject to fill
 * the injected members of LiveScoreContentFragment.
 */
package app.mapper;

import com.milavo.android.ui.scenes.livescore.content.LiveScoreContentFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = LiveScoreContentFragment.class
)
@GeneratedEntryPoint
public interface LiveScoreContentInjector {
   void inject(LiveScoreContentFragment fragment);
}
