/*
 * Immutable record holding an integer amount, creation time text, description and id.
 */
package com.telvonor.ai.data.integral

data class IntegralChildModel(
    val amount: Int,
    val created_at: String,
    val description: String,
    val id: Int
)
