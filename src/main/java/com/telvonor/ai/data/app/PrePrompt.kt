/*
 * Pairs a prompt string with an integer id; equality compares both fields.
 */
package com.telvonor.ai.data.app

data class PrePrompt(
    val id: Int,
    val prompt: String
)
