/*
 * Exception for a key whose value is absent; its message includes that key.
 */
package com.github.kittinunf.fuse.core.fetch

class NotFoundException(key: String) : RuntimeException("value from $key is not found")
