// Stand-in for the Pangle SDK's video source model (not served): the media url and its cache key.
package com.bykv.vk.openvk.IlO.IlO.IlO.EO

class a_2(private val url: String?, private val key: String?) {
    /** The media url. */
    fun zPa(): String? = url

    /** The cache key of the media. */
    fun cl(): String? = key
}
