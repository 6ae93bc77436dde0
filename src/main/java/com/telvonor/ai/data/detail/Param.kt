/*
 * Collects Item entries under a group id and name for CreatorStyleAndParameterModel.
 */
package com.telvonor.ai.data.detail

data class Param(
    val group_id: Int,
    val group_name: String,
    val items: List<Item>
)
