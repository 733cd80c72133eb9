package app.keno;

import com.milavo.android.ui.scenes.coupons.superkeno.SuperKenoSharedDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point listed by ActivityEntryPoints; SuperKenoSharedDetailBaseActivity casts its component
 * to it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KenoComponent {
    void inject(SuperKenoSharedDetailActivity activity);
}
