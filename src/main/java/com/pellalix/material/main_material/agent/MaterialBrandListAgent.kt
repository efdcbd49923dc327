/*
 * Splits the whiteboard brand list into rows for BrandListSection and publishes the chosen brand
 * back under Key_Brand, where MaterialBrandDescAgent listens. Each new list selects its first
 * brand automatically. It also raises a flag that the section reads through needResetPosition and
 * clears through setNeedResetPosition.
 */
package com.pellalix.material.main_material.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.colors.ListUtil
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.MainMaterialBrand
import com.evdalin.common.shield.agent.NBaseLightAgent
import material.brand.view.BrandListSection

/**
 * 品牌类别Agent
 * */
class MaterialBrandListAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<BrandListSection>(fragment, bridge, pageContainer),
    BrandListSection.BrandListListener {

    companion object {
        const val Key_Brand_List = "Key_Brand_List"
        const val Key_Brand = "Key_Brand"
    }

    /**
     * Holds rows built by ListUtil.toRows(list, 2), and the section reads this same instance.
     */
    private val mBrandList = ArrayList<List<MainMaterialBrand>>()

    //是否需要重置位置
    private var mNeedResetPosition = false

    override fun getMaterialBrandModelList(): ArrayList<List<MainMaterialBrand>> = mBrandList

    override fun needResetPosition(): Boolean = mNeedResetPosition

    override fun setNeedResetPosition(status: Boolean) {
        mNeedResetPosition = status
    }

    /**
     * position is not used here, and only the model is published.
     */
    override fun onBrandClick(position: Int, model: MainMaterialBrand) {
        //发布选中的品牌
        whiteBoard?.putParcelable(Key_Brand, model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values that are not an ArrayList are ignored.
        whiteBoard?.getObservable(Key_Brand_List)?.subscribe {
            if (it is ArrayList<*>) {
                // The list is refilled in place because the section holds a reference to it.
                mBrandList.clear()
                mBrandList.addAll(ListUtil.toRows(it as ArrayList<MainMaterialBrand>?, 2))
                if (mBrandList.isNotEmpty() && mBrandList.first().isNotEmpty()) {
                    // Selecting the first brand publishes Key_Brand, so MaterialBrandDescAgent
                    // loads its details without a tap.
                    onBrandClick(0, mBrandList.first().first())
                }
                // Set after every new list so the section resets its position, then clears the
                // flag through setNeedResetPosition.
                mNeedResetPosition = true
                hostCellManager?.notifyCellChanged()
            }
        }?.also {
            mSubscriptionList.add(it)
        }
    }

    override fun initCellInterface(): BrandListSection = BrandListSection(context, this)
}
