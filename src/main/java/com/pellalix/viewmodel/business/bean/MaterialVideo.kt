/*
 * Mutable holder pairing two strings with an optional Bitmap that starts null.
 */
package com.pellalix.viewmodel.business.bean

import android.graphics.Bitmap

class MaterialVideo {
    var firstVideoFrame : Bitmap? = null
    var material : String = ""
    var coverUrl : String = ""
}
