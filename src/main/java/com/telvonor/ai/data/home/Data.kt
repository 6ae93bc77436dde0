/*
 * One image entry: pixel size, URL, status, index and owning User, listed by HomeGalleryModel.
 */
package com.telvonor.ai.data.home

data class Data(

    val created_at: String,
    val generation_id: Int,
    val height: Int,
    val id: Int,
    val status: Int,
    val index: Int,
    val url: String,
    val user: User,
    val user_id: Int,
    val width: Int
)
