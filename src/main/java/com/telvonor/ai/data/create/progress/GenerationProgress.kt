/*
 * Holds one integer progress value for a generation, and nothing else.
 */
package com.telvonor.ai.data.create.progress

data class GenerationProgress(
    val progress: Int
)
