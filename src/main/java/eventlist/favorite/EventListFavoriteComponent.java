package eventlist.favorite;

import com.milavo.android.ui.scenes.velderio.eventlist.favorite.EventListFavoriteFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_EventListFavoriteFragment casts its component
 * to it to inject EventListFavoriteFragment's members.
 */
@OriginatingElement(topLevelClass = EventListFavoriteFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventListFavoriteComponent {
    void injectEventListFavoriteFragment(EventListFavoriteFragment eventListFavoriteFragment);
}
