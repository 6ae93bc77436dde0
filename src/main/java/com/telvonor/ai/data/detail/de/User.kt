/*
 * User entry; data class equality compares avatar, id and name together.
 */
package com.telvonor.ai.data.detail.de

data class User(
    val avatar: String,
    val id: Int,
    val name: String
)
