/*
 * Declares an empty class whose companion object has no members.
 */
package com.bp.healthtracker

class InstallReferrer {

    companion object
}
