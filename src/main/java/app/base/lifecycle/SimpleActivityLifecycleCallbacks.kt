/*
 * Gives an empty body for every Application.ActivityLifecycleCallbacks method, so a subclass
 * registered with registerActivityLifecycleCallbacks overrides only the events it needs.
 */
package app.base.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity lifecycle callbacks that do nothing; subclasses override what they need.
 */
open class SimpleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * The parameters are nullable in these overrides, so an override must handle a null activity
     * or bundle.
     */
    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity?) {}

    override fun onActivityResumed(activity: Activity?) {}

    override fun onActivityPaused(activity: Activity?) {}

    override fun onActivityStopped(activity: Activity?) {}

    override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity?) {}
}
