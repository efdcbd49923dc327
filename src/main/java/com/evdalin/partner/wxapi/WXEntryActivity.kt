package com.evdalin.partner.wxapi

import com.pellalix.pay.WeChatEntryActivity

/** WeChat answers login and share requests at `<app package>.wxapi.WXEntryActivity`, as the SDK expects. */
class WXEntryActivity : WeChatEntryActivity()
