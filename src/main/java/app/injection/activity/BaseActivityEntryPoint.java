/*
 * Hilt entry point installed in the activity component; the component uses its inject method to
 * fill a BaseActivity's injected members, and InjectableActivity.inject calls it.
 */
package app.injection.activity;

import com.milavo.android.ui.scenes.BaseActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = BaseActivity.class)
@GeneratedEntryPoint
public interface BaseActivityEntryPoint {
  void inject(BaseActivity baseActivity);
}
