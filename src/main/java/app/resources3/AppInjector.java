/*
 * Entry point in the singleton component whose one method field-injects the application object;
 * BaseApplication casts its component to this type to call it.
 */
package app.resources3;

import com.milavo.android.MyApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MyApplication.class
)
@GeneratedEntryPoint
public interface AppInjector {
  void inject(MyApplication myApplication);
}
