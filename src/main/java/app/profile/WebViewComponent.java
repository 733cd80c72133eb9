package app.profile;

import com.milavo.android.ui.scenes.webview.WebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; injectWebViewActivity fills WebViewActivity's
 * injected members.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = WebViewActivity.class)
@GeneratedEntryPoint
public interface WebViewComponent {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
