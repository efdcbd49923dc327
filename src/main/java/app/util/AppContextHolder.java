/*
 * Keeps a process-wide Application in a static field, set through setApplication or init.
 * getApplication returns that field and falls back to findCurrentApplication when it was never
 * set. getContext is the same lookup typed as Context.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class AppContextHolder {
    /**
     * The context passed to "setApplication()".
     */
    public static Application application;

    /**
     * Sets the Application returned by getApplication().
     */
    public static void setApplication(Application application) {
        AppContextHolder.application = application;
    }

    public static void init(Application application) {
        setApplication(application);
    }

    public static Context getContext() {
        return getApplication();
    }

    /**
     * Tries the framework methods ActivityThread.currentApplication and then
     * AppGlobals.getInitialApplication by reflection. Every failure is swallowed, so the result
     * can be null, and it is not stored in the field.
     */
    public static Application findCurrentApplication() {
        Application app = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getDeclaredMethod("currentApplication");
            method.setAccessible(true);
            app = (Application) method.invoke(null);
        } catch (Exception ignored) {
        }
        if (app != null) {
            return app;
        }

        try {
            Class<?> clazz = Class.forName("android.app.AppGlobals");
            Method method = clazz.getDeclaredMethod("getInitialApplication");
            method.setAccessible(true);
            app = (Application) method.invoke(null);
        } catch (Exception ignored) {

        }
        return app;
    }

    /**
     * Get the framework Application object as android.App.Application.
     */
    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        // With the field unset, every call repeats the reflective lookup.
        return findCurrentApplication();
    }

    /**
     * 获取应用程序名称
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // If the package lookup or getString throws, for example for a missing label resource,
            // the stack trace is printed and null is returned.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
