package com.pellalix.viewmodel.net.http

/**
 * Thrown in place of a request when the device has no network connection.
 */
class UnlessNetWorkException(message: String = "network unavailable") : Exception(message)
