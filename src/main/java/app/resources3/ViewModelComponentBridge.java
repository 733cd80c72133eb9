/*
 * Joins Hilt's ViewModel-scoped component with the entry point through which HiltViewModelFactory
 * reads its ViewModel bindings.
 */
package app.resources3;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

abstract public class ViewModelComponentBridge implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
