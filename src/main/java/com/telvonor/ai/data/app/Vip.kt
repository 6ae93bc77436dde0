/*
 * Immutable holder of seven Vip values, with generated equality, copy and toString.
 */
package com.telvonor.ai.data.app

data class Vip(
    val desc: String,
    val id: Int,
    val ios_product_id: String,
    val money: Int,
    val name: String,
    val original: String,
    val type: String
)
