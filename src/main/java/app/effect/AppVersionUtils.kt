/*
 * Reads the installed package's version name, giving "--" when the package info has none.
 */
package app.effect

import android.app.Application
import android.content.Context

fun Context.getVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName ?: "--"

fun Application.getVersionName(): String = applicationContext.getVersionName()
