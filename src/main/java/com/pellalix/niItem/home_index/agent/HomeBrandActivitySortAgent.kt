/*
 * Places a sort header cell on the page and turns its sort actions into requests on the shared
 * whiteBoard. Each request is a HomeBrandActivitySortUIModel(type, rule) posted under KEY_SORT:
 * type 0 from setComplexSort, 1 from setSaleSort, 2 from setTimeSort. The current type and rule
 * change only when a model arrives under KEY_UPDATE, and the section is then refreshed so the cell
 * reads them back through sortType and sortRule. Because of this, two sales requests with no
 * KEY_UPDATE between them both send the same rule.
 */
package com.pellalix.niItem.home_index.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.SectionCellInterface
import com.dianping.agentsdk.framework.UpdateAgentType
import com.pellalix.niItem.home_index.model.HomeBrandActivitySortUIModel
import com.evdalin.common.base.NiLightAgent
import app.brand.sort.SortHeaderCell

class HomeBrandActivitySortAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : NiLightAgent(fragment, bridge, pageContainer), SortHeaderCell.SortListener {
    companion object{
        const val KEY_SORT = "KeySort"
        const val KEY_UPDATE = "KeyUpdate"
    }
    
    /**
     * Both stay 0 until the first KEY_UPDATE model is received, and the setters below never write
     * them.
     */
    var mSortType : Int = 0
    var mSortRule : Int = 0

    /**
     * Always requests type 0 with rule 0, with no toggling.
     */
    override fun setComplexSort() {
        whiteBoard?.putParcelable(KEY_SORT, HomeBrandActivitySortUIModel(0,0))
    }

    // Starts with rule 2 and switches between 2 and 1 while sales sorting is active
    override fun setSaleSort() {
        // For example, type 1 with rule 2 gives rule 1, and type 1 with rule 1 gives rule 2. Type
        // 0 or 2 always starts with rule 2.
        val rule = if(mSortType == 0 || 1 != mSortType || 1 == mSortRule) {
            2
        } else {
            1
        }
        whiteBoard?.putParcelable(KEY_SORT, HomeBrandActivitySortUIModel(1,rule))
    }

    // Starts with rule 2 and switches between 2 and 1 while time sorting is active
    override fun setTimeSort() {
        // For example, type 2 with rule 2 gives rule 1, and type 2 with rule 1 gives rule 2. Types
        // 0 and 1 always give rule 2.
        val rule = if(mSortType == 0 || 1 == mSortType || 1 == mSortRule) {
            2
        } else {
            1
        }
        whiteBoard?.putParcelable(KEY_SORT, HomeBrandActivitySortUIModel(2,rule))
    }

    /**
     * The cell receives this agent as its SortListener, so its actions call the setters here.
     */
    override fun getSectionCellInterface(): SectionCellInterface {
        return SortHeaderCell(context,this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Values that are not a HomeBrandActivitySortUIModel are ignored and leave the state
        // unchanged.
        whiteBoard?.getObservable(KEY_UPDATE)?.subscribe {
            if (it is HomeBrandActivitySortUIModel) {
                mSortType = it.sortType
                mSortRule = it.sortRule
                // The section is redrawn only after both fields are updated, so the cell reads a
                // matching type and rule.
                updateAgentCell(UpdateAgentType.UPDATE_SECTION, 0, 0, 1)
            }
        }
    }

    override val sortType: Int get() = mSortType

    override val sortRule: Int get() = mSortRule

}
