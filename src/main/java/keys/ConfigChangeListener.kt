package keys

/** Marks an object that takes part in config and encoder lookups of type T. */
interface ConfigChangeListener<T>
