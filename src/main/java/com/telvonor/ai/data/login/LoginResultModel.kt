package com.telvonor.ai.data.login

/**
 * 登陆 返回模型
 */
data class LoginResultModel(
    val access_token: String,
    val expired_at: Int,
    val token_type: String
)
