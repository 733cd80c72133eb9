package app.keno.tabs;

import com.milavo.android.ui.scenes.resultsandrules.results.ResultsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_ResultsFragment casts its component to it to
 * inject ResultsFragment's members.
 */
@OriginatingElement(topLevelClass = ResultsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResultsComponent {
    void injectResultsFragment(ResultsFragment resultsFragment);
}
