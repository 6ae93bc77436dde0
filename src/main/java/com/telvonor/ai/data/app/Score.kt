/*
 * Describes one score entry by amount, id, ios_product_id, money, name and type.
 */
package com.telvonor.ai.data.app

data class Score(
    val amount: Int,
    val id: Int,
    val ios_product_id: String,
    val money: Int,
    val name: String,
    val type: String
)
