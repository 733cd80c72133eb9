package support.chat;

import com.milavo.android.ui.scenes.profile.contact.ContactActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltContactActivity casts its component to it to
 * inject ContactActivity's members.
 */
@OriginatingElement(topLevelClass = ContactActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContactComponent {
    void inject(ContactActivity contactActivity);
}
