package com.evdalin.partner.wxapi

import com.pellalix.pay.WeChatPayActivity

/**
 * WeChat answers a pay request at <package>.wxapi.WXPayEntryActivity, as the OpenSDK expects.
 */
class WXPayEntryActivity : WeChatPayActivity()
