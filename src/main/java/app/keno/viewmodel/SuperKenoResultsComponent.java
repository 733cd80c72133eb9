package app.keno.viewmodel;

import com.milavo.android.ui.scenes.zenmerex.superkeno.result.SuperKenoResultsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point listed by AggregateComponentBridge; Hilt_SuperKenoResultsFragment casts its
 * component to it.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuperKenoResultsComponent {
    void inject(SuperKenoResultsFragment fragment);
}
