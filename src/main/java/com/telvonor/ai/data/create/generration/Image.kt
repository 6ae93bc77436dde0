/*
 * Immutable image record: url, width, height, status, plus generation and user ids.
 */
package com.telvonor.ai.data.create.generration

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
