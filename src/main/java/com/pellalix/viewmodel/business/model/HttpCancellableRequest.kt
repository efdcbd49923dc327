package com.pellalix.viewmodel.business.model

import g.k.b.a.c.u.a

/**
 * Only cancel() is exposed, so callers can stop the request but not use it otherwise.
 */
class HttpCancellableRequest(cancellableRequest: a) {

    private val mCancellableRequest: a = cancellableRequest

    /**
     * 取消HTTP请求
     */
    fun cancel() {
        mCancellableRequest.i()
    }

}
