package registry

/** Owns a registry of named entries. */
interface RegistryOwner
