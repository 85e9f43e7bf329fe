package provider

/**
 * Something that hands out a provider object on request.
 */
interface ProviderSource {
    fun getProvider(): Any
}
