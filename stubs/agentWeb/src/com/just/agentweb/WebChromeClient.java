// Stand-in for AgentWeb's WebChromeClient: the base of the app's chrome clients. It moves the
// progress bar, and declares the file chooser calls of old WebViews that the app overrides.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) agentWeb.progress(newProgress);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
    }

    public void openFileChooser(ValueCallback<Object> uploadFile, String acceptType) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
    }
}
