/*
 * Holds one page of search results: its Data entries, paging bounds and page links, where the next
 * and previous links are typed Any.
 */
package com.telvonor.ai.data.create.search

data class SearchModel(
    val current_page: Int,
    val data: List<Data>,
    val first_page_url: String,
    val from: Int,
    val next_page_url: Any,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int
)
