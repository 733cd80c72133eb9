/*
 * Keeps followed links inside the WebView that opened them, and guards the page callbacks.
 * shouldOverrideUrlLoading loads the requested URL in the same view and reports it as handled. The
 * page-start, page-finish and error callbacks call the base implementation inside try blocks that
 * discard any exception.
 */
package com.milavo.android.ui.scenes.keno.ekspress.game;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SafeWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // With a null request the ternary gives null, and String.valueOf turns it into the
        // four-letter text "null".
        String url = String.valueOf(request == null ? null : request.getUrl());
        if (view != null) {
            // The link is loaded into this same WebView, and the navigation is reported as handled.
            view.loadUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            super.onPageStarted(view, url, favicon);
        } catch (Exception e) {
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            super.onPageFinished(view, url);
        } catch (Exception e) {
        }

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            super.onReceivedError(view, request, error);
        } catch (Exception e) {
        }

    }
}
