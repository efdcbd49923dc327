@file:JvmName("ExpirableCacheKt")

package com.github.kittinunf.fuse.core.scenario

import com.github.kittinunf.fuse.core.fetch.SimpleFetcher
import g.k.b.b.b.i.b

fun <T : Any> g.k.b.b.b.j.a<T>.put(key: String, putValue: T?): g.k.b.c.a<T, Exception> {
    // A non-null putValue is wrapped so it is delivered as the value. With null, the fetcher comes
    // from b(key) instead.
    val fetcher: g.k.b.b.b.i.a<T> = putValue?.let { SimpleFetcher(key) { putValue } } ?: b(key)
    return this.b(fetcher)
}
