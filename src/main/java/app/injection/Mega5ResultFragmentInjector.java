/*
 * Hilt entry point installed in the fragment component, through which that component fills the
 * injected members of a Mega5ResultFragment when inject is called with it.
 */
package app.injection;

import com.milavo.android.ui.scenes.zenmerex.fivefifths.result.Mega5ResultFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = Mega5ResultFragment.class)
@GeneratedEntryPoint
public interface Mega5ResultFragmentInjector {
    void inject(Mega5ResultFragment mega5ResultFragment);
}
