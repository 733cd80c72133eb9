/*
 * A Hilt entry point installed in the activity component; Hilt_MyCouponsActivity casts the
 * generated component to it to inject MyCouponsActivity's fields.
 */
package com.milavo.android.ui.scenes.coupons;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MyCouponsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyCouponsActivityInjector {
  void injectMyCouponsActivity(MyCouponsActivity activity);
}
