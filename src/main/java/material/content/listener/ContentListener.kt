/*
 * Declares the callbacks through which material content lists and their item providers report
 * scrolling, selection, clearing and copy taps.
 */
package material.content.listener

import androidx.recyclerview.widget.RecyclerView
import com.pellalix.material.home_material.constant.MaterialContentType

interface ContentListener {

    /**
     * @param firstVisibleItemPosition 两个参数的公式(lastVisibleItemPosition-firstVisibleItemPosition+1)==visibleItemCount
     */
    fun onListScrolled(recyclerView: RecyclerView, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int, currentText: String, mSelectList: List<String>)

    /**
     * Selection and clearing each come in three forms: a typed item, a pair of strings and a whole
     * list.
     */
    fun onTypeSelected(type: MaterialContentType, item: String)

    fun onTextAction(type: String, item: String)

    fun onListSelected(items: List<String>)

    fun onTypeCleared(type: MaterialContentType, item: String)

    fun onPairCleared(type: String, item: String)

    fun onListCleared(items: List<String>)

    /**
     * TEXT Listener 点击复制
     */
    fun onTextCopied(text: String)

    /**
     * Has an empty default body, so implementers may leave it out.
     */
    fun checkVideoId(videoId: String) {
    }
}
