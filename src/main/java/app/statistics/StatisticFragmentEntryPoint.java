/*
 * Hilt entry point installed in the fragment component that declares member injection for
 * LiveScoreStatisticFragment, so inject fills that fragment's injected fields from the fragment
 * component.
 */
package app.statistics;

import com.milavo.android.ui.scenes.livescore.details.statistic.LiveScoreStatisticFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LiveScoreStatisticFragment.class)
@GeneratedEntryPoint
public interface StatisticFragmentEntryPoint {
    void inject(LiveScoreStatisticFragment target);
}
