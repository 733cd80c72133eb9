package megainjection;

import com.milavo.android.ui.scenes.coupons.megadetail.Mega536SharedDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_Mega536SharedDetailActivity casts its component
 * to it to inject Mega536SharedDetailActivity's members.
 */
@OriginatingElement(topLevelClass = Mega536SharedDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Mega536SharedDetailActivity_GeneratedInjector {
    void injectMega536SharedDetailActivity(Mega536SharedDetailActivity mega536SharedDetailActivity);
}
