/*
 * Describes one entry in a page of search results, with its size, owner, status and URL.
 */
package com.telvonor.ai.data.create.search

data class Data(
    val created_at: String,
    val generation_id: Int,
    val height: Int,
    val id: Int,
    val status: Int,
    val index: Int,
    val url: String,
    val user_id: Int,
    val width: Int
)
