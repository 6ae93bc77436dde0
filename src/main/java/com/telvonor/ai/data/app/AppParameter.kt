/*
 * Holds the app's categories, free and regular styles, links, params, pre-prompts, price and vip
 * info as one immutable value.
 */
package com.telvonor.ai.data.app

import com.telvonor.ai.data.detail.Style

data class AppParameter(
    val categories: List<Category>,
    val free_styles: List<Style>,
    val links: Links,
    val params: List<Param>,
    val pre_prompts: List<PrePrompt>,
    val price: Price,
    val styles: List<Style>,
    val vip_info: VipInfo
)
