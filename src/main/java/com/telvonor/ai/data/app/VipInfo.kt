/*
 * Pairs a list of avatars strings with one text string, immutably.
 */
package com.telvonor.ai.data.app

data class VipInfo(
    val avatars: List<String>,
    val text: String
)
