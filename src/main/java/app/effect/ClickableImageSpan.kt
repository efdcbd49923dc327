/*
 * Image span that carries a click callback; onClick only forwards the view to block.
 */
package app.effect

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View

class ClickableImageSpan(drawable: Drawable, val block: (View) -> Unit) : ImageSpan(drawable) {

    fun onClick(view: View) {
        block.invoke(view)
    }
}
