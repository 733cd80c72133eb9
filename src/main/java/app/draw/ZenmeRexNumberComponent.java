package app.draw;

import com.milavo.android.ui.views.bottomsheets.draw.ZenmeRexNumberBottomSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment component injects fields into
 * ZenmeRexNumberBottomSheet.
 */
@OriginatingElement(
   topLevelClass = ZenmeRexNumberBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ZenmeRexNumberComponent {
   void inject(ZenmeRexNumberBottomSheet bottomSheet);
}
