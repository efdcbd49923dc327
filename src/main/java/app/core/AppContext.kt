/*
 * Keeps the Application passed to init; appContext throws if read before init.
 */
package app.core

import android.app.Application
import android.content.Context

object AppContext {

	lateinit var mApplication: Application

	val appContext: Context
		get() = mApplication.applicationContext

	fun init(application: Application) {
		mApplication = application
	}
}
