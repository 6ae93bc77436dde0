package com.telvonor.ai.bean

/**
 * One banner page of the detail screen: an image (id, url and its size in px) with its author's
 * name and avatar url. For display only, never sent.
 */
data class DetailBean(
    val id: Int,
    val url: String?,
    val userName: String?,
    val userAvatar: String?,
    val width: Int,
    val height: Int
)
