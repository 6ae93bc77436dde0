/*
 * Image owner with id, name and avatar, nested in Data and HomeBannerItem.
 */
package com.telvonor.ai.data.home

data class User(
    val avatar: String,
    val id: Int,
    val name: String
)
