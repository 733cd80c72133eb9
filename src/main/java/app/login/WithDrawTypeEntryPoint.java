/*
 * Hilt entry point installed in the fragment component; calling inject with a WithDrawTypeFragment
 * has the component fill in that fragment's injected members.
 */
package app.login;

import com.milavo.android.ui.scenes.payment.withdraw.type.WithDrawTypeFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WithDrawTypeFragment.class)
public interface WithDrawTypeEntryPoint {
  void inject(WithDrawTypeFragment fragment);
}
