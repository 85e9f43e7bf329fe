// Stand-in for Play Core's component provider: gives the update manager instance.
package playcore.binding

interface AdCoreCallback {
    fun get(): Any?
}
