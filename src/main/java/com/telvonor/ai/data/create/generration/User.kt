/*
 * Immutable record holding a user's id, name and avatar string.
 */
package com.telvonor.ai.data.create.generration

data class User(
    val avatar: String,
    val id: Int,
    val name: String
)
