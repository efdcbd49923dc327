/*
 * A one-method contract: implementations perform the share for the given context and parameters.
 */
package app.share.launcher

import android.content.Context
import com.pellalix.share.bean.ShareParams

/**
 * Carries out a share described by ShareParams.
 */
interface ShareHandler {
    fun share(context: Context, params: ShareParams)
}
