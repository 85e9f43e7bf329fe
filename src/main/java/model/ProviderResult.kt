package model

/**
 * The object a ProviderSource hands out.
 */
interface ProviderResult
