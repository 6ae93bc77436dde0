/*
 * Immutable record pairing an id and title with a choice flag.
 */
package com.telvonor.ai.data.create.generration

data class ChoiceModel(
    val choice: Boolean,
    val id: Int,
    val title: String
)
