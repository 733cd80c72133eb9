package app.zennerex;

import com.milavo.android.ui.scenes.jalsano.ZenneRexMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltZenneRexMainActivity casts its component to it
 * to inject ZenneRexMainActivity's members.
 */
@OriginatingElement(topLevelClass = ZenneRexMainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ZenneRexMainComponent {
    void injectZenneRexMainActivity(ZenneRexMainActivity zenneRexMainActivity);
}
