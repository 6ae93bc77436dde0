/*
 * Combines a list of Score entries, an explanatory string and a list of Vip entries.
 */
package com.telvonor.ai.data.app

data class Price(
    val score: List<Score>,
    val score_explain: String,
    val vip: List<Vip>
)
