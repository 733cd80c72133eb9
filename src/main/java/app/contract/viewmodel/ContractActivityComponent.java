package app.contract.viewmodel;

import com.milavo.android.ui.scenes.register.contract.ContractActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_ContractActivity casts its component to it to
 * inject ContractActivity's members.
 */
@OriginatingElement(topLevelClass = ContractActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContractActivityComponent {
    void inject(ContractActivity contractActivity);
}
