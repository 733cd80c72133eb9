/*
 * Hilt entry point in the fragment component through which a LeagueBottomSheet receives its
 * injected members.
 */
package app.league.sheet;

import com.milavo.android.ui.views.bottomsheets.league.LeagueBottomSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = LeagueBottomSheet.class)
@GeneratedEntryPoint
public interface LeagueBottomSheetEntryPoint {
    // Called with the sheet instance to fill its injected fields.
    void inject(LeagueBottomSheet leagueBottomSheet);
}
