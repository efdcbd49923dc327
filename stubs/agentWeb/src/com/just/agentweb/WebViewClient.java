// Stand-in for AgentWeb's WebViewClient: the base of the app's page clients. It keeps links of
// schemes the WebView cannot load from leaving the page when AgentWeb intercepts them or forbids
// other apps, and shows the error page when the main frame fails.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        boolean web = "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme) || "about".equals(scheme);
        if (web || agentWeb == null) return false;
        if (agentWeb.interceptUnknownUrl || agentWeb.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW) {
            return true;
        }
        try {
            view.getContext().startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, request.getUrl()));
        } catch (RuntimeException ignored) {
            // no app for this link
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && agentWeb != null) agentWeb.showError(true);
    }
}
