/*
 * Owner profile nested in DetailPicModel, holding only id, name and avatar.
 */
package com.telvonor.ai.data.detail.gen

data class User(
    val avatar: String,
    val id: Int,
    val name: String
)
