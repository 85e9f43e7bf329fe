/*
 * Declares only an empty companion object, with no members or behavior.
 */
package com.bp.healthtracker.network.news

class ApiNewsExceptionHandler {

    companion object {
    }
}
