/*
 * Pairs a category id with its name; data class equality compares both fields.
 */
package com.telvonor.ai.data.app

data class Category(
    val id: Int,
    val name: String
)
