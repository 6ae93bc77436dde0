/*
 * Holds six link strings: about, agreement, contact, feedback, policy and tutorial.
 */
package com.telvonor.ai.data.app

data class Links(
    val about: String,
    val agreement: String,
    val contact: String,
    val feedback: String,
    val policy: String,
    val tutorial: String
)
