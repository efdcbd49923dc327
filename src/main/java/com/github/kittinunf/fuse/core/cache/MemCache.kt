/*
 * Holds cache entries in memory under string keys and serves their data and timestamps. get and
 * getTimestamp go through b(key), while put and remove act on the map directly.
 */
package com.github.kittinunf.fuse.core.cache

import com.github.kittinunf.fuse.core.Entry
import com.github.kittinunf.fuse.core.Persistence

class MemCache(val maxSize: Int) : Persistence<Any> {

    /**
     * The map is access-ordered, so each read or write moves a key to the end. After an insert
     * pushes the size above maxSize, the least recently used key is evicted.
     */
    val b: MutableMap<String, Any> =
            object : LinkedHashMap<String, Any>(0, 0.75f, true) {
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Any>?): Boolean {
                    return this.size > maxSize
                }
            }

    /**
     * Yields null both for a missing key and for a value that is not an Entry.
     */
    fun b(key: String): Entry<Any>? = b[key] as? Entry<Any>

    override fun get(safeKey: String): Any? {
        return b(safeKey)?.data
    }

    override fun remove(safeKey: String): Boolean {
        return b.remove(safeKey) != null
    }

    override fun put(safeKey: String, entry: Entry<Any>) {
        b[safeKey] = entry
    }

    override fun getTimestamp(safeKey: String): Long? {
        return b(safeKey)?.timestamp
    }
}
