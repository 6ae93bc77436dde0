package com.telvonor.ai.bean

/**
 * Body of the delete request: the picture ids (search Data.id) to remove.
 */
data class DeleteBean(val ids: List<Int>)
