/*
 * Wraps a single message string; a Normal with the same message still never equals a Report.
 */
package com.telvonor.ai.data.create

data class Report(
    val message: String
)
