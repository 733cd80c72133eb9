package rendatec.di;

import com.milavo.android.ui.scenes.zenmerex.rendatec.result.RendaTecResultFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A Hilt entry point installed in the fragment component. It injects RendaTecResultFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RendaTecResultFragment.class)
public interface RendaTecResultEntryPoint {
  void inject(RendaTecResultFragment fragment);
}
