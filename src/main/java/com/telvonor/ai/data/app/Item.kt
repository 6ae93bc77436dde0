/*
 * Holds one item's id, name and URL; Param groups a list of these items.
 */
package com.telvonor.ai.data.app

data class Item(
    val id: Int,
    val item_name: String,
    val item_url: String
)
