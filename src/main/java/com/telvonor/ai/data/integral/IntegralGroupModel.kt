/*
 * Immutable pair of two strings, mon and text, compared by value.
 */
package com.telvonor.ai.data.integral

data class IntegralGroupModel(
    val mon: String,
    val text: String
)
