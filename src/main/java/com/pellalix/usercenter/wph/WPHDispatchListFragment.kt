/*
 * Builds the "deliver to" screen. onCreateView inflates the address-list layout, and
 * onActivityCreated binds to that same view. onActivityCreated then makes the refresh list the
 * container for the agents that createAgentConfigs supplies. It also shows the session's current
 * dispatch province and city, and sends the button to the area-selection route. Android calls
 * onCreateView first, so requireView already has a view when onActivityCreated runs.
 */
package com.pellalix.usercenter.wph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.navigateFragment
import app.session.store.SessionStore
import app.shield.address.DispatchAddressShieldConfig
import app.util.colors.ColorResources
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentWphAddressListBinding
import com.evdalin.common.shield.fragment.AbsBaseFragment
import me.gujun.android.span.span

@Route(path = "/item/detail/wph_list")
class WPHDispatchListFragment : AbsBaseFragment() {
    /**
     * Returns exactly one config, whose agents render into the container set in onActivityCreated.
     */
    override fun createAgentConfigs(): ArrayList<AgentListConfig>? {
        return arrayListOf<AgentListConfig>().apply {
            add(DispatchAddressShieldConfig())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setNormalTitle("配送至")

        // Uses bind rather than inflate, so it reuses the view from onCreateView instead of
        // creating a second layout.
        val binding = FragmentWphAddressListBinding.bind(requireView())
        setAgentContainerView(binding.smartRefreshRvList)

        // A province "A" and city "B" give "A B " with a trailing space. If no dispatch address is
        // stored, the result is empty.
        val currentAddress = SessionStore.dispatchAddress?.let {
            "${it.province} ${it.city} "
        } ?: ""

        binding.tvCurrent.text = span {
            span("当前配送至：") {
                textColor = ColorResources.getColor2(R.color.color999999)
            }
            // When the address is empty, only the grey label is shown.
            if (currentAddress.isNotEmpty()) {
                span(currentAddress) {
                    textColor = ColorResources.getColor2(R.color.color333333)
                }
            }
        }

        binding.btnSelectedOther.setOnClickListener {
            //收货地址
            navigateFragment("/item/detail/wph_area_select")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWphAddressListBinding.inflate(inflater, container, false)
        return binding.root
    }
}
