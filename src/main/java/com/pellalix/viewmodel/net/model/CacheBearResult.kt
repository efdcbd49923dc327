/*
 * Immutable data pair of a string key and a BearResult value.
 */
package com.pellalix.viewmodel.net.model

data class CacheBearResult(val key: String, val result: BearResult)
