// Stand-in for fuse-android's default memory cache: only the function this app calls.
package com.github.kittinunf.fuse.android

import com.github.kittinunf.fuse.core.Persistence
import com.github.kittinunf.fuse.core.cache.MemCache

fun defaultAndroidMemoryCache(): Persistence<Any> = MemCache(128)
