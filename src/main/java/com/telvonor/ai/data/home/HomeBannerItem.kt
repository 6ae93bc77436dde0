/*
 * Holds the same fields as Data in another order; as a data class, equality compares every
 * constructor field.
 */
package com.telvonor.ai.data.home

data class HomeBannerItem(
    val id: Int,
    val generation_id: Int,
    val user_id: Int,
    val url: String,
    val width: Int,
    val height: Int,
    val index: Int,
    val status: Int,
    val created_at: String,
    val user: User
)
