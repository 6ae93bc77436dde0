/*
 * Describes one entry inside a Param group by its id, URL and name.
 */
package com.telvonor.ai.data.detail

data class Item(
    val id: Int,
    val item_url: String,
    val item_name: String
)
