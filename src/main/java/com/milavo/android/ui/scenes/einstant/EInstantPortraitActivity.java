/*
 * Hosts a game page in a WebView. onCreate reads gameId, playType and provider from the intent
 * extras and asks EInstantWebViewModel to launch. The LiveData observers then pass the URL from a
 * successful EInstant launch or QuadSeven response to loadGameUrl, or pass an error to a dialog.
 * Browser console messages pile up in consoleLog. The share button writes that text to a log file
 * named by game id and time, zips it and shares it, while a long press zips and shares the logs
 * directory instead.
 */
package com.milavo.android.ui.scenes.einstant;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.network.responses.EInstantGameLaunchResponse;
import com.milavo.android.network.responses.QuadSevenGameLaunchResponse;

import app.shared.core.databinding.ActivitySideplayBinding;
import app.shared.core.enums.LogFileType;
import app.shared.core.data.result.ApiError;
import app.shared.core.data.result.Resource;
import app.shared.core.ui.base.activity.BaseActivity;
import app.shared.core.util.DateFormatter;
import app.shared.core.util.DialogHelper;
import app.shared.core.util.FileUtils;
import app.shared.core.util.ShareUtils;
import app.shared.core.util.extensions.StringUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EInstantPortraitActivity extends BaseActivity {
    /**
     * Cache from view id to view. _$_findCachedViewById fills it on demand and
     * _$_clearFindViewByIdCache empties it.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    /**
     * Every console message since creation, one formatted line each. Sharing before any message
     * arrives writes an empty log file.
     */
    public String consoleLog = "";
    /**
     * Null when the intent has no extras; otherwise getInt gives 0 for an absent key. Also the
     * prefix of log file names, where a null id is concatenated as the text null.
     */
    public Integer gameId;

    /**
     * Static accessor that lets the WebViewClient's hideLoadingViews helper reach binding.
     */
    public static final ViewDataBinding bindingOf(EInstantPortraitActivity activity) {
        return activity.binding;
    }

    /**
     * Static accessor that ReloadOnErrorListener uses to reach the view model.
     */
    public static final ViewModel viewModelOf(EInstantPortraitActivity activity) {
        return activity.viewModel;
    }

    /**
     * On SUCCESS loads the auth URL, but only when both the response and its URL are non-null. On
     * ERROR shows the error dialog, and any other status is ignored.
     */
    public static final void handleQuadSevenResult(EInstantPortraitActivity activity, Resource resource) {
        QuadSevenGameLaunchResponse quadSevenGameLaunchResponse;
        String authUrl;
        if (resource.status == Resource.Status.SUCCESS) {
            QuadSevenGameLaunchResponse quadSevenGameLaunchResponse2 = (QuadSevenGameLaunchResponse) resource.data;
            if (quadSevenGameLaunchResponse2 == null) {
                quadSevenGameLaunchResponse = null;
            } else {
                quadSevenGameLaunchResponse = quadSevenGameLaunchResponse2;
            }
            if (quadSevenGameLaunchResponse != null && (authUrl = quadSevenGameLaunchResponse.getAuthUrl()) != null) {
                activity.loadGameUrl(authUrl);
            }
        } else if (resource.status == Resource.Status.ERROR) {
            activity.showError(resource.error);
        }
    }

    /**
     * Finishes only once the close request succeeds; errors and other statuses leave the screen
     * open.
     */
    public static final void handleCloseResult(EInstantPortraitActivity activity, Resource resource) {
        if (resource.status == Resource.Status.SUCCESS) {
            activity.finish();
        }
    }

    /**
     * Same flow as handleQuadSevenResult, but takes getUrl from the EInstant launch response.
     */
    public static final void handleLaunchResult(EInstantPortraitActivity activity, Resource resource) {
        EInstantGameLaunchResponse eInstantGameLaunchResponse;
        String url;
        if (resource.status == Resource.Status.SUCCESS) {
            EInstantGameLaunchResponse eInstantGameLaunchResponse2 = (EInstantGameLaunchResponse) resource.data;
            if (eInstantGameLaunchResponse2 == null) {
                eInstantGameLaunchResponse = null;
            } else {
                eInstantGameLaunchResponse = eInstantGameLaunchResponse2;
            }
            if (eInstantGameLaunchResponse != null && (url = eInstantGameLaunchResponse.getUrl()) != null) {
                activity.loadGameUrl(url);
            }
        } else if (resource.status == Resource.Status.ERROR) {
            activity.showError(resource.error);
        }
    }

    /**
     * Finishes at once, without going through the view model's close result.
     */
    public static final void onCloseClicked(EInstantPortraitActivity activity, View view) {
        activity.finish();
    }

    public static final void onShareClicked(EInstantPortraitActivity activity, View view) {
        activity.shareLogFile();
    }

    /**
     * Returning true consumes the long press, so the plain click that shares a single log file is
     * not also delivered.
     */
    public static final boolean onShareLongClicked(EInstantPortraitActivity activity, View view) {
        activity.shareLogFolder();
        return true;
    }

    /**
     * Each call adds a new lambda observer to each of the three LiveData, so calling it twice
     * without stopObserving in between would deliver every result twice.
     */
    public final void observeViewModel() {
        final EInstantPortraitActivity eInstantPortraitActivity = this;
        ((EInstantWebViewModel) this.viewModel).getLaunchResult().observe(this, resource -> handleLaunchResult(eInstantPortraitActivity, resource));
        ((EInstantWebViewModel) this.viewModel).getQuadSevenResult().observe(this, resource -> handleQuadSevenResult(eInstantPortraitActivity, resource));
        ((EInstantWebViewModel) this.viewModel).getCloseResult().observe(this, resource -> handleCloseResult(eInstantPortraitActivity, resource));
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void loadGameUrl(String str) {
        // Each call installs fresh WebViewClient and WebChromeClient instances on the same WebView
        // before and after loading the URL.
        WebView webView = ((ActivitySideplayBinding) this.binding).webView;
        webView.setWebViewClient(new WebViewClient() {
            // Sets both loading views to View.GONE (8).
            public static final void hideLoadingViews(EInstantPortraitActivity activity) {
                View imageView = ((ActivitySideplayBinding) EInstantPortraitActivity.bindingOf(activity)).imageViewLoading;
                imageView.setVisibility(8);
                View lottieAnimationView = ((ActivitySideplayBinding) EInstantPortraitActivity.bindingOf(activity)).ballAnimJalsaNo;
                lottieAnimationView.setVisibility(8);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A handler on the main looper makes sure the views are changed on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                EInstantPortraitActivity activity = EInstantPortraitActivity.this;
                // Loading views are hidden a second after the page has finished loading.
                handler.postDelayed(() -> hideLoadingViews(activity), 1000L);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }
        });
        webView.loadUrl(str);
        webView.setVerticalScrollBarEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Scripts may not open new windows by themselves.
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Pages open zoomed out so the content width fits the screen.
        settings.setLoadWithOverviewMode(true);
        // Lets the game page use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // A null message is skipped; otherwise one line such as "<time> - WARNING: text"
                // is appended, using the level enum name and the yyyy-MM-dd HH:mm:ss pattern.
                if (consoleMessage != null) {
                    EInstantPortraitActivity eInstantPortraitActivity = EInstantPortraitActivity.this;
                    String format = DateFormatter.format(MyApplication.getAppContext(), "yyyy-MM-dd HH:mm:ss");
                    eInstantPortraitActivity.setConsoleLog(eInstantPortraitActivity.getConsoleLog() + format + " - " + consoleMessage.messageLevel().name() + ": " + consoleMessage.message() + "\n");
                }
                // Returning true marks the message as handled, so WebView does not log it itself.
                return true;
            }
        });
    }

    /**
     * Runs from onStop. Observers are attached in onCreate and again in onRestart.
     */
    public final void stopObserving() {
        ((EInstantWebViewModel) this.viewModel).getLaunchResult().removeObservers(this);
        ((EInstantWebViewModel) this.viewModel).getQuadSevenResult().removeObservers(this);
        ((EInstantWebViewModel) this.viewModel).getCloseResult().removeObservers(this);
    }

    public final void showError(ApiError apiError) {
        // The dialog text is the error message, or null when apiError is null. Its callback is a
        // ReloadOnErrorListener that acts only for one error code.
        DialogHelper.showDialog$default(DialogHelper.INSTANCE, this, null, apiError == null ? null : apiError.getMessage(), null, 0, new ReloadOnErrorListener(apiError, this), 0, 88, null);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        View childAt;
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null && (childAt = findViewById(i)) != null) {
            map.put(Integer.valueOf(i), childAt);
            view = childAt;
        }
        return view;
    }

    public final String getConsoleLog() {
        return this.consoleLog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sideplay;
    }

    @Override
    public Class<EInstantWebViewModel> getViewModelClass() {
        return EInstantWebViewModel.class;
    }

    /**
     * Sets all three inputs on the view model before launch(), so the launch sees them.
     */
    public final void launchGame(int i, String playType, String str) {
        EInstantWebViewModel eInstantWebViewModel = (EInstantWebViewModel) this.viewModel;
        eInstantWebViewModel.setGameId(i);
        eInstantWebViewModel.setPlayType(playType);
        eInstantWebViewModel.setProvider(str);
        eInstantWebViewModel.launch();
    }

    @Override
    public void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        ((ActivitySideplayBinding) this.binding).setLifecycleOwner(this);
        FileUtils.requestPermissions(this);
        Bundle extras = getIntent().getExtras();
        // The three extras are read separately, and each read tolerates missing extras.
        this.gameId = extras == null ? null : Integer.valueOf(extras.getInt("gameId"));
        Bundle extras2 = getIntent().getExtras();
        String string = extras2 == null ? null : extras2.getString("playType");
        Bundle extras3 = getIntent().getExtras();
        String string2 = extras3 == null ? null : extras3.getString("provider");
        ActivitySideplayBinding activitySideplayBinding = (ActivitySideplayBinding) this.binding;
        final EInstantPortraitActivity eInstantPortraitActivity = this;
        activitySideplayBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EInstantPortraitActivity.onCloseClicked(eInstantPortraitActivity, view);
            }
        });
        activitySideplayBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EInstantPortraitActivity.onShareClicked(eInstantPortraitActivity, view);
            }
        });
        activitySideplayBinding.ivShare.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return EInstantPortraitActivity.onShareLongClicked(eInstantPortraitActivity, view);
            }
        });
        View imageView = activitySideplayBinding.ivShare;
        // The share button is only shown outside the "prod" build.
        imageView.setVisibility(!Intrinsics.areEqual("prod", "prod") ? 0 : 8);
        // Launches only when both playType and gameId are present. A null provider goes through
        // StringUtils.nullToEmpty first.
        if (string != null) {
            Integer num = this.gameId;
            if (num != null) {
                int intValue = num.intValue();
                if (string2 == null) {
                    str = null;
                } else {
                    str = string2;
                }
                launchGame(intValue, string, StringUtils.nullToEmpty$default(str, null, 1, null));
            }
        }
        // Observing starts after launchGame. LiveData still delivers its latest value once the
        // activity is started, so an early result is not lost.
        observeViewModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopObserving();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        observeViewModel();
    }

    public final void setConsoleLog(String str) {
        this.consoleLog = str;
    }

    /**
     * Writes consoleLog to a file named gameId_<millis> with the text extension, then zips that
     * file from the logs folder under getExternalFilesDir. The zip path is the external dir plus
     * the log name run through StringsKt.H0 with the text extension, and the zip extension.
     */
    public final void shareLogFile() {
        try {
            String time = String.valueOf(System.currentTimeMillis());
            String baseName = this.gameId + "_" + time;
            LogFileType textType = LogFileType.TEXT;
            String extension = StringUtils.withExtension(baseName, textType.getExt());
            FileUtils.writeLogFile(this, extension, this.consoleLog);
            StringBuilder sb = new StringBuilder();
            File externalFilesDir = getExternalFilesDir(null);
            // Assumes writeLogFile places the file in logs under the external files dir. A null
            // dir appends the text null to the path.
            String logFilePath = sb.append((Object) (externalFilesDir == null ? null : externalFilesDir.getAbsolutePath())).append("/logs/").append(extension).toString();
            StringBuilder sb2 = new StringBuilder();
            File externalFilesDir2 = getExternalFilesDir(null);
            String zipFileName = StringUtils.withExtension(sb2.append((Object) (externalFilesDir2 == null ? null : externalFilesDir2.getAbsolutePath())).append('/').append(StringsKt.H0(extension, textType.getExt(), null, 2, null)).toString(), LogFileType.ZIP.getExt());
            FileUtils.zipFile(logFilePath, zipFileName);
            ShareUtils.share(this, zipFileName);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the current log the same way, then zips the whole logs directory path into logs plus
     * the zip extension next to it and shares that zip.
     */
    public final void shareLogFolder() {
        try {
            String time = String.valueOf(System.currentTimeMillis());
            FileUtils.writeLogFile(this, StringUtils.withExtension(this.gameId + "_" + time, LogFileType.TEXT.getExt()), this.consoleLog);
            File externalFilesDir = getExternalFilesDir(null);
            String d2 = Intrinsics.stringPlus(externalFilesDir == null ? null : externalFilesDir.getAbsolutePath(), "/logs");
            File externalFilesDir2 = getExternalFilesDir(null);
            String zipFileName = StringUtils.withExtension(Intrinsics.stringPlus(externalFilesDir2 != null ? externalFilesDir2.getAbsolutePath() : null, "/logs"), LogFileType.ZIP.getExt());
            FileUtils.zipFile(d2, zipFileName);
            ShareUtils.share(this, zipFileName);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
