package com.telvonor.ai.bean

/**
 * Body of a painter generation. Field names follow the generation model (input_image, parameters,
 * size_id, style_id); input_image is the uploaded picture's URL or null.
 */
data class CreateBean(
    val count: Int,
    val input_image: String?,
    val auto_input: Boolean,
    val parameters: List<Int>,
    val prompt: String,
    val size_id: Int,
    val style_id: Int
)
