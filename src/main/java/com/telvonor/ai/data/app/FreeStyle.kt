/*
 * Describes a style entry by id, name, image URL and a boolean new_tag flag.
 */
package com.telvonor.ai.data.app

data class FreeStyle(
    val id: Int,
    val img_url: String,
    val name: String,
    val new_tag: Boolean
)
