package app.zennerex;

import com.milavo.android.ui.scenes.jalsano.JalsaNoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltJalsaNoActivity casts its component to it to
 * inject JalsaNoActivity's members.
 */
@OriginatingElement(topLevelClass = JalsaNoActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JalsaNoComponent {
    void injectJalsaNoActivity(JalsaNoActivity jalsaNoActivity);
}
