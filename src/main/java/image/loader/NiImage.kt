/*
 * Every entry here, top-level or in DialogUtil, passes the block unchanged to image.loader.load.
 */
package image.loader

/**
 * niImage { } 图片加载 DSL：同 load { }，另有各调用处用到的 builder 写法。
 */
fun niImage(init: ImageLoadBuilder.() -> Unit) = load(init)

object DialogUtil {
    fun niImage(init: ImageLoadBuilder.() -> Unit) = load(init)

    fun loadImage(init: ImageLoadBuilder.() -> Unit) = load(init)

    // The call is fully qualified because a bare load here would call this method itself.
    fun load(init: ImageLoadBuilder.() -> Unit) = image.loader.load(init)

    /** OSS 缩略图地址 */
    fun thumbnailUrl(url: String, width: Int): String = url.ossResizeUrl(width)
}
