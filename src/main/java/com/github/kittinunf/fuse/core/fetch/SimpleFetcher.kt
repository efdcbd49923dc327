package com.github.kittinunf.fuse.core.fetch

import com.github.kittinunf.result.Result

/**
 * Simple [Fetcher] implementation
 *
 * @param T value to deliver
 * @property key retrieving key to [Fetcher]
 * @property getValue provider of the value
 */
class SimpleFetcher<out T : Any>(override val key: String, val getValue: () -> T?) : Fetcher<T> {

    override fun fetch(): Result<T, Exception> {
        // getValue is called again on every fetch() call, and the NotFoundException lambda names this
        // fetcher's key.
        return Result.of(getValue()) { NotFoundException(key) }
    }
}
