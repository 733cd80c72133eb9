/*
 * Dagger members-injection helper that writes a WidgetPageLoader into LiveDetailContentFragment's
 * widgetHelper field.
 */
package app.livedetail;

import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.statistics.LiveDetailContentFragment;
import com.milavo.android.utils.helpers.WidgetPageLoader;

import dagger.MembersInjector;

public abstract class LiveDetailWidgetInjector implements MembersInjector<LiveDetailContentFragment> {
  /**
   * A plain field assignment; a null loader is stored as it is.
   */
  public static void injectWidgetHelper(LiveDetailContentFragment instance,
      WidgetPageLoader widgetHelper) {
    instance.widgetHelper = widgetHelper;
  }
}
