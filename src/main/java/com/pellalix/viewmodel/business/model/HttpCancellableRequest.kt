/*
 * Wraps a Fuel CancellableRequest and exposes only cancellation, forwarding cancel() straight to
 * the wrapped request.
 */
package com.pellalix.viewmodel.business.model

import com.github.kittinunf.fuel.core.requests.CancellableRequest

class HttpCancellableRequest(cancellableRequest: CancellableRequest) {

    private val mCancellableRequest: CancellableRequest = cancellableRequest

    /**
     * 取消HTTP请求
     */
    fun cancel() {
        mCancellableRequest.cancel()
    }

}
