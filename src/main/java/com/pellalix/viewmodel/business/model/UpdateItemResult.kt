/*
 * Holds four nullable update fields with no defaults; @Keep stops shrinking from removing or
 * renaming the class.
 */
package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

@Keep
class UpdateItemResult(val android_has_force: String?, val android: String?, val androidVersion: String?, val androidVersionDescription: String?) {

}
