package p6;

import com.milavo.android.ui.scenes.resultsandrules.ResultsAndRulesActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_ResultsAndRulesActivity casts its component to
 * it to inject ResultsAndRulesActivity's members.
 */
@OriginatingElement(topLevelClass = ResultsAndRulesActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ResultsAndRulesComponent {
    void injectResultsAndRulesActivity(ResultsAndRulesActivity resultsAndRulesActivity);
}
