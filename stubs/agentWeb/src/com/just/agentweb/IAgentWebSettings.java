// Stand-in for AgentWeb's IAgentWebSettings: settings applied to the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings<T> {
    IAgentWebSettings<T> toSetting(WebView webView);

    T getWebSettings();
}
