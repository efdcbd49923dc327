/*
 * Shows a brand search page from the fragment_search_brand layout, titled 搜索品牌, and places the
 * agents from BrandSearchShieldConfig into recyclerView once the activity is created.
 */
package com.pellalix.niItem.search_brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.brand.search.BrandSearchShieldConfig
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niitem.R
import com.evdalin.common.shield.fragment.AbsBaseFragment

class SearchBrandFragment: AbsBaseFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_search_brand, container, false)
  }

  /**
   * Uses the same agent config as BrandSearchFragment and SearchResultFragment.
   */
  override fun getAgentConfigs(): ArrayList<AgentListConfig>? {
    val shieldConfig = BrandSearchShieldConfig()
    return arrayListOf(shieldConfig)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setNormalTitle("搜索品牌")
    setAgentContainerView(recyclerView)
  }
}
