// Stand-in for Fuse's md5 string helper: the lower-case hex MD5 of the UTF-8 text.
package com.github.kittinunf.fuse.util

import java.security.MessageDigest

fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
