/*
 * Lets a cache be given a plain value. A non-null value is wrapped in a SimpleFetcher that returns
 * it, null becomes a NoFetcher, and either one goes to the fetcher-based put.
 */
@file:JvmName("ExpirableCacheKt")

package com.github.kittinunf.fuse.core.scenario

import com.github.kittinunf.fuse.core.fetch.Fetcher
import com.github.kittinunf.fuse.core.fetch.NoFetcher
import com.github.kittinunf.fuse.core.fetch.SimpleFetcher
import com.github.kittinunf.result.Result

fun <T : Any> ExpirableCache<T>.put(key: String, putValue: T?): Result<T, Exception> {
    val fetcher: Fetcher<T> = putValue?.let { SimpleFetcher(key) { putValue } } ?: NoFetcher(key)
    return this.put(fetcher)
}
