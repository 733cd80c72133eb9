package livescorereport;

import com.milavo.android.ui.scenes.livescore.details.report.LiveScoreReportFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_LiveScoreReportFragment casts its component to
 * it to inject LiveScoreReportFragment's members.
 */
@OriginatingElement(topLevelClass = LiveScoreReportFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveScoreReportComponent {
    void inject(LiveScoreReportFragment liveScoreReportFragment);
}
