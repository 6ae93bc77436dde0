package com.telvonor.ai.bean

/**
 * Body of the login request: code first, then phone, then device id.
 */
data class LoginBean(val code: String, val phone: String, val device_id: String)
