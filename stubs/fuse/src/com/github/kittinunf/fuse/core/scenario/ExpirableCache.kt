// Stand-in for Fuse's ExpirableCache: only the members this app calls. A stored value younger than
// the time limit is answered from the cache; otherwise the fetcher runs and a success is stored.
package com.github.kittinunf.fuse.core.scenario

import com.github.kittinunf.fuse.core.Cache
import com.github.kittinunf.fuse.core.fetch.Fetcher
import com.github.kittinunf.result.Result
import kotlin.time.Duration

enum class Source { CACHE, ORIGIN }

class ExpirableCache<T : Any>(private val cache: Cache<T>) {

    fun getWithSource(fetcher: Fetcher<T>, timeLimit: Duration, useEntryEvenIfExpired: Boolean = false): Pair<Result<T, Exception>, Source> {
        val value = cache.get(fetcher.key)
        val timestamp = cache.getTimestamp(fetcher.key)
        if (value != null && timestamp != null &&
            (timeLimit.isInfinite() || System.currentTimeMillis() - timestamp < timeLimit.inWholeMilliseconds)) {
            return Result.success(value) to Source.CACHE
        }
        val result = put(fetcher)
        if (result is Result.Failure && useEntryEvenIfExpired && value != null) {
            return Result.success(value) to Source.CACHE
        }
        return result to Source.ORIGIN
    }

    fun put(fetcher: Fetcher<T>): Result<T, Exception> {
        val result = fetcher.fetch()
        if (result is Result.Success) cache.put(fetcher.key, result.value)
        return result
    }

    fun remove(key: String): Boolean = cache.remove(key)
}
