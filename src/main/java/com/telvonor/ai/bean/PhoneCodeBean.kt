package com.telvonor.ai.bean

/**
 * Body of the login-code request; phone is the 11-digit number as typed.
 */
data class PhoneCodeBean(val phone: String)
