/*
 * Marks one abstract type as Hilt's generated service-scoped component.
 */
package app.resources3;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

abstract public class ServiceComponentBridge implements ServiceComponent, GeneratedComponent {}
