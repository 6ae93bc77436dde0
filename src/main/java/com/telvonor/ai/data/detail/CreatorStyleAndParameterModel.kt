/*
 * Pairs the list of Style entries with the list of Param groups, each group holding Item entries.
 */
package com.telvonor.ai.data.detail

data class CreatorStyleAndParameterModel(
    val params: List<Param>,
    val styles: List<Style>
)
