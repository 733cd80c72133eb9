package livechat.viewmodel;

import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.livechat.LiveChatFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_LiveChatFragment casts its component to it to
 * inject LiveChatFragment's members.
 */
@OriginatingElement(topLevelClass = LiveChatFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveChatFragmentComponent {
    void injectLiveChatFragment(LiveChatFragment liveChatFragment);
}
