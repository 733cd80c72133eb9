/*
 * Marks one abstract type as Hilt's generated view-scoped component.
 */
package app.resources3;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

abstract public class ViewComponentBridge implements ViewComponent, GeneratedComponent {}
