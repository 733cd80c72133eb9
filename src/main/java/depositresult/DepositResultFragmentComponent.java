package depositresult;

import com.milavo.android.ui.scenes.payment.deposit.result.DepositResultFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_DepositResultFragment casts its component to it
 * to inject DepositResultFragment's members.
 */
@OriginatingElement(topLevelClass = DepositResultFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DepositResultFragmentComponent {
    void inject(DepositResultFragment depositResultFragment);
}
