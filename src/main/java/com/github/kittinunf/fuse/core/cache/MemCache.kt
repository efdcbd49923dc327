package com.github.kittinunf.fuse.core.cache

import g.k.b.b.b.h.b
import g.k.b.b.b.h.c

class MemCache(val maxSize: Int) : c<Any> {

    /**
     * Access-ordered LinkedHashMap: reads move an entry to the end, and an insert that pushes size
     * past maxSize evicts the least recently used entry.
     */
    val b: MutableMap<String, Any> =
            object : LinkedHashMap<String, Any>(0, 0.75f, true) {
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Any>?): Boolean {
                    return this.size > maxSize
                }
            }

    /**
     * Yields null both for a missing key and for a value that is not a b.
     */
    fun b(key: String): b<Any>? = b[key] as? b<Any>

    override fun get(safeKey: String): Any? {
        return b(safeKey)?.a()
    }

    override fun remove(safeKey: String): Boolean {
        return b.remove(safeKey) != null
    }

    override fun a(safeKey: String, entry: b<Any>) {
        b[safeKey] = entry
    }

    override fun a(safeKey: String): Long? {
        return b(safeKey)?.c()
    }
}
