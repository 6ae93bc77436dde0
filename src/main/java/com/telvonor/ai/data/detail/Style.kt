/*
 * Describes one style by its id, image URL and name, with a flag marking it as new.
 */
package com.telvonor.ai.data.detail

data class Style(val id: Int, val img_url: String, val name: String, val new_tag: Boolean)
