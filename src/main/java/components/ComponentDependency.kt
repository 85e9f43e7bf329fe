package components

/** A dependency that a component is built with. */
interface ComponentDependency
