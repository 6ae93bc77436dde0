/*
 * Plain data holder for one detail record, nesting its list of Image entries and one User.
 */
package com.telvonor.ai.data.detail.de

/**
 * input_image is typed Any, so readers must check its type before using it.
 */
data class DetailInfoModel(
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
