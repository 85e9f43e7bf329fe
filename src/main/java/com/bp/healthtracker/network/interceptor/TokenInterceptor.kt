/*
 * Declares only an empty companion object, with no members or behavior.
 */
package com.bp.healthtracker.network.interceptor

class TokenInterceptor {

    companion object {
    }
}
