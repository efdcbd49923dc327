/*
 * Shows a screen where the user picks one reason for cancelling their account from a fixed list,
 * then confirms in a dialog. On confirm it fetches the user detail and passes the phone number to
 * LoginAgent. It then clears the session, posts a login-status event, resets the platform config
 * and opens the home page. onCreateView inflates the view, onActivityCreated attaches the list and
 * adapter, and initData fills the adapter only if one is already attached. No binding field is
 * kept, so each method rebinds from requireView().
 */
package com.pellalix.usercenter.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.FragmentAccountCancellationBinding
import com.pellalix.usercenter.login.agent.LoginAgent
import com.pellalix.usercenter.setting.adapter.AccountCancellationEntity
import com.pellalix.usercenter.setting.adapter.AccountCancellationItemAdapter
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.evdalin.common.base.BaseFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.cart.state.CartCountdownState
import app.effect.postEvent
import app.platform.PlatformConfig
import app.session.store.SessionStore
import app.shield.router.openInCommonFragment
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import kotlinx.coroutines.launch

@Route(path = "/setting/account_cancellation")
class AccountCancellationFragment : BaseFragment() {
    /**
     * Returns 0 because the view comes from the binding inflated in onCreateView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // The safe cast means no items are loaded when the adapter is missing or of another type.
        val adapter = FragmentAccountCancellationBinding.bind(requireView()).recyclerView.adapter
                as? AccountCancellationItemAdapter
        if (adapter != null) {
            // 初始化数据
            val accountCancellationItems = mutableListOf<AccountCancellationEntity>()
            // Every reason starts unselected, so the cancel button shows a toast until a row is
            // tapped.
            accountCancellationItems.add(AccountCancellationEntity(false, "没有我想要的货"))
            accountCancellationItems.add(AccountCancellationEntity(false, "我不做销售了"))
            accountCancellationItems.add(AccountCancellationEntity(false, "APP不好用"))
            accountCancellationItems.add(AccountCancellationEntity(false, "做其他平台的商品销售"))
            adapter.setList(accountCancellationItems)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitleBlack("账户注销")
        
        val binding = FragmentAccountCancellationBinding.bind(requireView())
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext()).also { builder ->
                builder.color(ColorResources.getColor2(R.color.colorF5F5F5))
                builder.size(DimenUtils.dpToPx(1))
            }.build()
        )
        
        val adapter = AccountCancellationItemAdapter()
        // Single choice: only the tapped index is selected and the others are cleared. For
        // example, tapping position 2 gives false, false, true, false.
        adapter.setOnItemClickListener { adapter, view, position ->
            // 更新选中状态
            (adapter as? AccountCancellationItemAdapter)?.let { itemAdapter ->
                val updatedList = itemAdapter.data.toMutableList()
                updatedList.forEachIndexed { index, entity ->
                    entity.isSelect = index == position
                }
                // Resubmitting the list makes the rows redraw with the new selection.
                itemAdapter.setList(updatedList)
            }
        }
        recyclerView.adapter = adapter
        
        binding.btAccountCancellation.setOnClickListener {
            val itemAdapter = recyclerView.adapter as? AccountCancellationItemAdapter
                ?: return@setOnClickListener
            // 检查是否选择了注销原因
            val selectedReason = itemAdapter.data.firstOrNull { it.isSelect }
            if (selectedReason == null) {
                ToastUtil.showMessage("请选择账户注销原因")
                return@setOnClickListener
            }
            
            val dialog = NormalDialog(requireContext())
            dialog.setContent("是否确定注销账号?")
            dialog.setConfirmListener {
                launch {
                    showLoading()
                    // 使用getUserDetail获取用户信息，然后从中获取手机号
                    val result = UserCenterApi.getUserDetail(CartCountdownState())
                    dismissLoading()
                    // On failure only the message is shown, and the session is left as it was.
                    if (result.isSuccess) {
                        val userDetail = result.result
                        
                        // 传入手机号
                        LoginAgent.logAccountReview(userDetail?.item?.phone ?: "")
                        
                        // 清除登录数据
                        SessionStore.clearLoginData()
                        
                        // 发送登录状态变化事件
                        postEvent("EVENT_LOGIN_STATUS_CHANGE")
                        
                        // 重置平台配置
                        PlatformConfig.resetToDefault()
                        
                        // 跳转到首页
                        val bundle = Bundle()
                        // Tells the home page to reload rather than reuse cached content.
                        bundle.putBoolean("HOME_FORCE_REFRESH", true)
                        this@AccountCancellationFragment.openInCommonFragment("/item/homepage", bundle = bundle)
                    } else {
                        ToastUtil.showMessage(result.msg)
                    }
                }
            }
            dialog.show()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentAccountCancellationBinding =
            FragmentAccountCancellationBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onDestroyView() {
        val binding = FragmentAccountCancellationBinding.bind(requireView())
        // 清除RecyclerView的adapter
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
