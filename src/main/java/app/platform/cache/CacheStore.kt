/*
 * A store with two layers. put writes to an in-memory map and, once init has supplied
 * SharedPreferences, also saves the class name, a newline and the Gson JSON. get serves the map
 * first. Otherwise it rebuilds the object from that string and caches it. Calls before init use
 * memory only, and the synchronized methods lock on the object itself.
 */
package app.platform.cache

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Process-wide key-value store. Values live in memory and are kept in SharedPreferences as
 * "class name + JSON", so they survive a restart.
 */
object CacheStore {

    @JvmField
    val instance: CacheStore = this

    private val gson = Gson()
    private val values = HashMap<String, Any>()
    private var prefs: SharedPreferences? = null

    fun getInstance(): CacheStore = this

    @Synchronized
    fun init(context: Context) {
        // Clearing makes each key load again from the new preferences on its next get.
        values.clear()
        prefs = context.getSharedPreferences("CacheStore", Context.MODE_PRIVATE)
    }

    @Synchronized
    fun put(key: String, value: Any) {
        values[key] = value
        // apply writes in the background; before init prefs is null and nothing is saved.
        prefs?.edit()?.putString(key, value.javaClass.name + "\n" + gson.toJson(value))?.apply()
    }

    @Synchronized
    fun get(key: String): Any? {
        values[key]?.let { return it }
        val stored = prefs?.getString(key, null) ?: return null
        // For example, a PlatformInfo is stored as its full class name, a newline, then its JSON.
        // Gson writes newlines inside strings as escapes, so the first newline is always the split
        // point. The class must still exist under that name for forName to find it.
        val type = Class.forName(stored.substringBefore("\n"))
        return gson.fromJson(stored.substringAfter("\n"), type).also { values[key] = it }
    }

    /**
     * A missing key gives default. The cast is unchecked, so a value of another type fails only
     * where the caller uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getOrDefault(key: String, default: T): T = get(key) as T? ?: default

    @Synchronized
    fun remove(key: String) {
        values.remove(key)
        // Removed from both layers so get cannot reload it from preferences.
        prefs?.edit()?.remove(key)?.apply()
    }
}
