/*
 * Holds a search keyword and a page, both kept as strings.
 */
package com.telvonor.ai.bean

data class SearchBean(val keyword:String,val page:String)
