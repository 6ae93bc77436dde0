/*
 * One page of Data records, with its page numbers, page URLs and range bounds.
 */
package com.telvonor.ai.data.create

data class MineCreate(
    val current_page: Int,
    val data: List<Data>,
    val first_page_url: String,
    val from: Int,
    val next_page_url: String,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int
)
