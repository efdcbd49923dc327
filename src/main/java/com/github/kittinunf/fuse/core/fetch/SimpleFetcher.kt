package com.github.kittinunf.fuse.core.fetch

import g.k.b.b.b.i.a

/**
 * Simple [a] implementation
 *
 * @param T value to deliver
 * @property key retrieving key to [a]
 * @property getValue provider of the value
 */
class SimpleFetcher<out T : Any>(override val key: String, val getValue: () -> T?) : a<T> {

    override fun a(): g.k.b.c.a<T, Exception> {
        // getValue is called again on every a() call, and the NotFoundException lambda names this
        // fetcher's key.
        return g.k.b.c.a.a_3.a(getValue()) { NotFoundException(key) }
    }
}
