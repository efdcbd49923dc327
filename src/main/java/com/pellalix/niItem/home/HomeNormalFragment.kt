/*
 * Hosts a category page built from agent configs and an optional share button. The CategoryModel
 * argument is read in onCreateView into fType and categoryId, and those two fields then decide
 * which agent config getAgentConfigs returns and whether theme changes refresh the cells. The
 * share button starts hidden and is shown or hidden by a ShareVisibilityObserver subscribed to the
 * whiteboard's "share_data" key. A click runs shareLink, which fetches share data for the current
 * categoryId and opens an aggregate share dialog.
 */
package com.pellalix.niItem.home

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.effect.ViewUtils
import app.effect.observeEvent
import app.api.business.ShareApi
import app.session.store.SessionStore
import app.shield.home.HomeAgentConfig
import app.shield.home.HomeBrandActivityConfig
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentHomeNormalBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.ShareAggregateDialog
import com.pellalix.share.view.share.ShareType
import com.pellalix.viewmodel.business.model.CategoryModel
import com.evdalin.common.shield.fragment.AbsBaseFragment
import kotlinx.coroutines.launch
import rx.functions.Action1

class HomeNormalFragment : AbsBaseFragment() {

    companion object Factory {
        /**
         * The index and category are stored under the keys "Index" and "Category"; onCreateView
         * reads back only "Category".
         */
        fun newInstance(index: Int, category: CategoryModel): HomeNormalFragment {
            val fragment = HomeNormalFragment()
            val args = Bundle()
            args.putInt("Index", index)
            args.putParcelable("Category", category)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both fields stay 0 when there are no arguments or no CategoryModel, and getAgentConfigs then
     * returns an empty list.
     */
    private var fType = 0
    private var categoryId = 0

    override fun isSwipeRefreshEnabled() = false

    override fun isLoadMoreEnabled() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = arguments
        val model = if (args == null) null else args.getParcelable<CategoryModel>("Category")
        fType = model?.fType ?: 0
        categoryId = model?.categoryId ?: 0
        // The binding is kept only locally, so onActivityCreated builds a new one from the
        // existing root view.
        val binding = FragmentHomeNormalBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = FragmentHomeNormalBinding.bind(requireView())
        setAgentContainerView(binding.commonRefreshList.recyclerView)
        bindViews(binding.ivGoToTop,binding.commonRefreshList.recyclerView)
        // Only the case fType 3 with categoryId 0 redraws its cells on "EVENT_THEME_CHANGE",
        // matching the HomeAgentConfig case in getAgentConfigs.
        if (fType == 3 && categoryId == 0) {
            observeEvent(this, "EVENT_THEME_CHANGE", true) { it ->
                hostCellManager?.notifyCellChanged()
            }
        }
        ViewUtils.setVisible(binding.ivShare,false)
        binding.ivShare.setOnClickListener { shareLink() }
        // The subscription goes into subscriptions, so its lifetime is tied to that collection
        // instead of the binding.
        whiteBoard?.getObservable("share_data")?.subscribe(ShareVisibilityObserver(binding,this))?.let { subscriptions.add(it) }

    }

    override fun getAgentConfigs(): ArrayList<AgentListConfig> {
        val agentConfigs= ArrayList<AgentListConfig>()
        // For example, fType 3 with categoryId 0 gets HomeAgentConfig, fType 3 with categoryId 7
        // gets HomeBrandActivityConfig, and fType 1 gets no configs.
        if (fType == 3 && categoryId == 0){
            agentConfigs.add(HomeAgentConfig())
        }else if (fType == 3){
            agentConfigs.add(HomeBrandActivityConfig())
        }

        return agentConfigs
    }

    // Shows the share button only when share data is present, the user passes the session check and a category is set
    class ShareVisibilityObserver(private val binding: FragmentHomeNormalBinding,private val fragment: HomeNormalFragment): Action1<Any?>{
        override fun call(param: Any?) {
            // Values that are not Boolean are ignored, so the button keeps whatever visibility it
            // last had.
            if (param is Boolean){
                ViewUtils.setVisible(binding.ivShare, param && SessionStore.hasManagerRole() && fragment.categoryId!=0)
            }
        }
    }


     fun shareLink(){
         launch {
             subscribeLoading {
                 // The category id is sent as a decimal string, for example 12 becomes "12".
                 val result = ShareApi.fetchForwardPage("index",categoryId.toString())
                 if (result.isSuccess){
                     // When the call succeeds but shareData is null, no dialog opens and no
                     // message is shown.
                     result.result?.shareData?.let { share->
                         val imgUrl = share.h5ShareLogo ?: ""
                         val shareLinkUrl = share.h5ShareUrl ?: ""
                         val programLinkUrl = share.miniWechatShareUrl ?: ""
                         val shareLinkTitle = share.h5ShareTitle ?: ""
                         val programLinkTitle = share.miniWechatShareTitle ?: ""
                         val shareBG = BitmapFactory.decodeResource(resources,R.drawable.pic_jrxjzq)
                         val dialog = ShareAggregateDialog(requireContext(), ShareType.AGGREGATE)
                         dialog.setPosterBitmap(shareBG)
                         dialog.setUrls(shareLinkUrl, programLinkUrl)
                         dialog.setShareParams(shareLinkTitle, programLinkTitle, imgUrl)
                         dialog.show()
                     }
                 }else{
                     // The failure message comes from the API result itself.
                     ToastUtil.instance.showMessage(result.msg)
                 }
             }
         }
    }
}
