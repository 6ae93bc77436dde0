/*
 * Immutable record of one generation: prompt, style and size by id and name, status, nested Image
 * results and a User; input_image is typed non-null Any.
 */
package com.telvonor.ai.data.create.generration

data class GenerationModel(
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
