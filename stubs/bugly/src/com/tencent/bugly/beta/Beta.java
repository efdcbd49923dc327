// Stand-in for Bugly's upgrade module (Beta): only the member this app calls. Bugly's upgrade
// server is a host that can't be had here, so every check finds no newer version; a manual check
// that is not silent tells the user so.
package com.tencent.bugly.beta;

import android.content.Context;
import android.widget.Toast;

public class Beta {

    public static String strToastYourAreTheLatestVersion = "你已经是最新版了";

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (!isManual || isSilence) return;
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            Toast.makeText(app, strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
