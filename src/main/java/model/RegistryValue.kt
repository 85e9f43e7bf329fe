package model

/** A value kept under a key of a registry (RegistryEntry.value). */
class RegistryValue
