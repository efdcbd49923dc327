// Stand-in for Fuse's Fetcher and NoFetcher: only the members this app calls.
package com.github.kittinunf.fuse.core.fetch

import com.github.kittinunf.result.Result

interface Fetcher<out T : Any> {
    val key: String
    fun fetch(): Result<T, Exception>
}

class NoFetcher<out T : Any>(override val key: String) : Fetcher<T> {
    override fun fetch(): Result<T, Exception> = Result.error(NotFoundException(key))
}
