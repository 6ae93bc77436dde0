/*
 * One generated picture: url, width, height, status and the generation_id tying it to its
 * generation.
 */
package com.telvonor.ai.data.detail.gen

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
