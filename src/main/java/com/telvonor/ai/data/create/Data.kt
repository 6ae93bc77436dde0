/*
 * One Data record of eight fields; MineCreate carries a List of these.
 */
package com.telvonor.ai.data.create

data class Data(
    val created_at: String,
    val generation_id: Int,
    val height: Int,
    val id: Int,
    val status: Int,
    val url: String,
    val user_id: Int,
    val width: Int
)
