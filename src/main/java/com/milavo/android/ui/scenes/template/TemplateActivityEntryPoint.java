/*
 * Declares the one method an activity-scoped Hilt component uses to inject a TemplateActivity;
 * HiltTemplateActivity casts its component to this interface.
 */
package com.milavo.android.ui.scenes.template;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = TemplateActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface TemplateActivityEntryPoint {
   void injectTemplateActivity(TemplateActivity activity);
}
