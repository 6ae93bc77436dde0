package com.telvonor.ai.bean

/**
 * Body of both order requests: item_id is a Score or Vip id as a string, type its type.
 */
data class OrderBean(val item_id: String, val type: String)
