/*
 * Immutable record of one image generation: prompt, chosen style and size with their names,
 * status, result images and the owning user.
 */
package com.telvonor.ai.data.detail.gen

/**
 * input_image is typed Any, so any non-null value fits.
 */
data class DetailPicModel(
    val count: Int,
    val created_at: String,
    val id: Int,
    val images: List<Image>,
    val input_image: Any,
    val parameters: List<Int>,
    val parameters_name: List<String>,
    val prompt: String,
    val size_id: Int,
    val size_name: String,
    val status: Int,
    val style_id: Int,
    val style_name: String,
    val user: User,
    val user_id: Int
)
