// Stand-in for Fuse's Entry, Persistence and DataConvertible: only the members this app calls.
package com.github.kittinunf.fuse.core

class Entry<T>(val key: String, val data: T, val timestamp: Long)

interface Persistence<T> {
    fun put(safeKey: String, entry: Entry<T>)
    fun get(safeKey: String): T?
    fun remove(safeKey: String): Boolean
    fun getTimestamp(safeKey: String): Long?
}

interface DataConvertible<T : Any> {
    fun convertFromData(bytes: ByteArray): T
    fun convertToData(value: T): ByteArray
}

class StringDataConvertible : DataConvertible<String> {
    override fun convertFromData(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
    override fun convertToData(value: String): ByteArray = value.toByteArray(Charsets.UTF_8)
}
