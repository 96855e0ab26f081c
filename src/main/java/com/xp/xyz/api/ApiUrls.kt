package com.xp.xyz.api

/**
 * URLs the older update helper asks for by this name.
 */
object ApiUrls {

    /** The version check, the same address as WebUrls.getVersionUrl. */
    @JvmStatic
    fun getCheckUpdateUrl(): String {
        return WebUrls.getVersionUrl()
    }
}
