/*
 * Wraps a single message string, the same shape as Report but a distinct type.
 */
package com.telvonor.ai.data.create

data class Normal(
    val message: String
)
