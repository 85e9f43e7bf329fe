// Stand-in for Firebase's FirebaseCommonRegistrar: makes a value safe for the user agent.
package com.google.firebase

object FirebaseCommonRegistrar {
    @JvmStatic
    fun a(value: String): String = value.replace(' ', '_').replace('/', '_')
}
