/*
 * Marks one abstract type as Hilt's generated component for views inside fragments.
 */
package app.resources3;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

abstract public class ViewWithFragmentComponentBridge implements ViewWithFragmentComponent, GeneratedComponent {}
