package app.couponshare;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point listed by ActivityEntryPoints. No Hilt base in the tree casts its component to it
 * yet, so it declares no inject method.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CouponSharedComponent {
}
