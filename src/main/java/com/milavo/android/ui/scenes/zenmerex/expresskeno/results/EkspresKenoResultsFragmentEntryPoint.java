package com.milavo.android.ui.scenes.zenmerex.expresskeno.results;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component; inject fills EkspresKenoResultsFragment's injected fields.
 */
@OriginatingElement(topLevelClass = EkspresKenoResultsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EkspresKenoResultsFragmentEntryPoint {
    void inject(EkspresKenoResultsFragment fragment);
}
