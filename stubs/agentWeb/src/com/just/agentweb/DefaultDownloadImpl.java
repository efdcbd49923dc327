// Stand-in for AgentWeb's DefaultDownloadImpl: only the members this app calls. Downloads a
// page's file with the system download manager into Downloads.
package com.just.agentweb;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

public class DefaultDownloadImpl implements DownloadListener {
    private final Activity activity;

    private DefaultDownloadImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * The WebView and interceptor are ignored in this stub. AgentWeb's version uses them to check
     * storage permission before downloading.
     */
    public static DefaultDownloadImpl create(Activity activity, WebView webView, PermissionInterceptor interceptor) {
        return new DefaultDownloadImpl(activity);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType(mimetype)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        URLUtil.guessFileName(url, contentDisposition, mimetype));
        request.addRequestHeader("User-Agent", userAgent);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
