/*
 * Wraps an optional UpdateItemResult; @Keep stops shrinking from removing or renaming this class.
 */
package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

@Keep
class UpdateResult(val item: UpdateItemResult?) {

}
