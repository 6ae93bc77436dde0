/*
 * Immutable set of seven string fields; package needs backticks because it is a Kotlin keyword.
 */
package com.telvonor.ai.data.pay

data class WxPayModel(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
