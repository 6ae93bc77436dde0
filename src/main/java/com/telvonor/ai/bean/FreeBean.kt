package com.telvonor.ai.bean

/**
 * Body of a free generation: prompt_index indexes AppParameter.pre_prompts; style_id is a free
 * style id, or "null" when no style adapter exists. Both travel as strings.
 */
data class FreeBean(val prompt_index: String, val style_id: String)
