package com.evdalin.partner.wxapi

import com.pellalix.pay.WeChatPayActivity

/** WeChat answers pay requests at `<app package>.wxapi.WXPayEntryActivity`, as the SDK expects. */
class WXPayEntryActivity : WeChatPayActivity()
