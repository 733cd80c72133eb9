/*
 * Hilt entry point installed in the fragment component; generated code calls inject to supply a
 * Mega536ResultFragment's injected dependencies.
 */
package app.keno3;

import com.milavo.android.ui.scenes.zenmerex.fivefifths.result.mega536.Mega536ResultFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Mega536ResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Mega536ResultFragmentEntryPoint {
  void inject(Mega536ResultFragment instance);
}
