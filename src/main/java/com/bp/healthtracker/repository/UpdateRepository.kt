/*
 * An empty class; its only member is an unnamed, empty companion object.
 */
package com.bp.healthtracker.repository

class UpdateRepository {

    companion object
}
