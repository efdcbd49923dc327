/*
 * Hosts the BrandSearchShieldConfig agents in recyclerView, with the view built by the base
 * class's inflateView. It also holds a SearchKey value that ARouter can inject as a route
 * parameter.
 */
package com.pellalix.niItem.search_brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.brand.search.BrandSearchShieldConfig
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.dianping.agentsdk.framework.AgentListConfig
import com.evdalin.common.shield.fragment.AbsBaseFragment

class SearchResultFragment: AbsBaseFragment() {

  @JvmField
  @Autowired(name = "SearchKey")
  var searchKey: Int = 0

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflateView(inflater, container, savedInstanceState)
  }

  override fun getAgentConfigs(): ArrayList<AgentListConfig> {
    val shieldConfig = BrandSearchShieldConfig()
    return arrayListOf(shieldConfig)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setAgentContainerView(recyclerView)
  }
}
