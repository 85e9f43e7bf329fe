/*
 * Int values for the source attribute: HOME animates on attach, SPLASH shows the stored image.
 */
package com.bp.healthtracker.ui.view.constellation

annotation class ConstellationSource {
    companion object {
        const val HOME = 0
        const val SPLASH = 1
    }
}
