/*
 * Groups a list of Item values under one group id and group name.
 */
package com.telvonor.ai.data.app

data class Param(
    val group_id: Int,
    val group_name: String,
    val items: List<Item>
)
