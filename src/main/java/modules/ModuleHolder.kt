package modules

/** Holds the module a component is built from. */
class ModuleHolder(@JvmField val module: Any?)
