/*
 * Read-only delete-status flag for cart models; @Keep stops shrinkers from renaming it.
 */
package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

/**
 * 删除状态
 */
@Keep
interface BaseShoppingCartModelDeleteStatus {
    val isDeleteStatus: Boolean
}
