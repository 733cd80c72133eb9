package deposithistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point listed by AggregateComponentBridge. No Hilt base in the tree casts its component to
 * it yet, so it declares no inject method.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DepositHistoryEntryPoint {
}
