package com.pellalix.web.alcedo.model

/**
 *  方法调用后回调状态
 */
enum class AlcedoStatus {

    /**
     * Enum names themselves, including the spelling Faild, may be what gets sent as status text.
     */
    Success,//成功
    Faild,//失败
    Action,//行为
    Cancel,//取消

    ;

}
