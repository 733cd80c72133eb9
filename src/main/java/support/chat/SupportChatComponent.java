package support.chat;

import com.milavo.android.ui.scenes.profile.contact.SupportChatActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltSupportChatActivity casts its component to it to
 * inject SupportChatActivity's members.
 */
@OriginatingElement(topLevelClass = SupportChatActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SupportChatComponent {
    void inject(SupportChatActivity supportChatActivity);
}
