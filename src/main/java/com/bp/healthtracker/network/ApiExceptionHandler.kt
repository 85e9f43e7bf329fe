/*
 * Declares an empty class whose companion object has no members.
 */
package com.bp.healthtracker.network

class ApiExceptionHandler {

    companion object
}
