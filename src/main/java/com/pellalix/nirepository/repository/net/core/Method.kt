/*
 * Lists the HTTP request methods, each carrying its verb text.
 */
package com.pellalix.nirepository.repository.net.core

/**
 * description ： 网络请求接口，请求方式枚举
 */
enum class Method(val value: String) {
    GET("GET"),
    POST("POST");
}
