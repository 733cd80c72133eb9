package checkticket;

import com.milavo.android.ui.scenes.resultsandrules.checkticket.CheckTicketFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_CheckTicketFragment casts its component to it
 * to inject CheckTicketFragment's members.
 */
@OriginatingElement(topLevelClass = CheckTicketFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckTicketComponent {
    void injectCheckTicketFragment(CheckTicketFragment checkTicketFragment);
}
