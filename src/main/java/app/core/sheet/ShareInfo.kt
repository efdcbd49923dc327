/*
 * Holds a share title, text and an untyped image, plus an optional listener that only
 * setShareLinkListener can set.
 */
package app.core.sheet

class ShareInfo(
	val shareTitle: String,
	val shareContent: String,
	val shareImage: Any
) {

	interface ShareLinkListener {
		val shareTitleListener: String
		val shareContentListener: String
	}

	var listener: ShareLinkListener? = null
		private set

	fun setShareLinkListener(shareLinkListener: ShareLinkListener) {
		listener = shareLinkListener
	}
}
