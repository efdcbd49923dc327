/*
 * Hosts the image-crop screen at its route: it inflates its layout, sets a black-styled title and
 * gives its recycler view to the agent framework, which builds the page from the one shield config
 * returned here. The photo field is filled from the fragment arguments under the key "Photo".
 */
package com.pellalix.usercenter.image_crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.usercenter.config.icmain.ICMainShieldConfig
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.usercenter.R
import com.pellalix.viewmodel.business.model.YcPhoto
import com.evdalin.common.shield.fragment.AbsBaseFragment
import kotlin.jvm.JvmField

@Route(path = "/usercenter/image_crop")
class ImageCropFragment : AbsBaseFragment() {

    /**
     * The name must match the key the injector reads; the field stays null until inject assigns
     * it.
     */
    @Autowired(name = "Photo")
    @JvmField
    var photo: YcPhoto? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_crop, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitleBlack("图片裁剪")
        // Runs after super.onActivityCreated, once the view from onCreateView exists.
        setAgentContainerView(recyclerView)
    }

    override fun createAgentListConfigs(): ArrayList<AgentListConfig>? {
        return arrayListOf(ICMainShieldConfig())
    }

    companion object
}
