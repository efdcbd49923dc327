/*
 * All four names call split, which uses Kotlin's chunked. A null list gives an empty list, and a
 * size of 0 or less throws IllegalArgumentException.
 */
package app.util.colors

/**
 * 列表按固定个数分组，如 [1,2,3,4,5] 每 2 个一组为 [[1,2],[3,4],[5]]
 */
object ListUtil {

    fun <T> split(list: List<T>?, size: Int): List<List<T>> = list?.chunked(size) ?: emptyList()

    fun <T> splitList(list: List<T>?, size: Int): List<List<T>> = split(list, size)

    fun <T> group(list: List<T>?, size: Int): List<List<T>> = split(list, size)

    fun <T> toRows(list: List<T>?, size: Int): List<List<T>> = split(list, size)
}
