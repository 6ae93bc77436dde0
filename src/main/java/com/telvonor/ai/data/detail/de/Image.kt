/*
 * Immutable image entry; data class equality compares all eight fields.
 */
package com.telvonor.ai.data.detail.de

data class Image(
    val created_at: String,
    val generation_id: Int,
    val height: Int,
    val id: Int,
    val status: Int,
    val url: String,
    val user_id: Int,
    val width: Int
)
