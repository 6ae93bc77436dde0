/*
 * Immutable pair of an id and free text, with generated equality and copy.
 */
package com.telvonor.ai.bean

data class ReportBean(
    val id: String,
    val text: String
)
