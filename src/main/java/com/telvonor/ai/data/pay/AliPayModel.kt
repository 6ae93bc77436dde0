/*
 * Immutable wrapper carrying a single string payload in its data field.
 */
package com.telvonor.ai.data.pay

data class AliPayModel(
    val data: String
)
