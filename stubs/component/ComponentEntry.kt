// Stand-in for Firebase's Component: a registered component and the factory that builds it.
package component

import components.ComponentFactory

class ComponentEntry(@JvmField val factory: ComponentFactory)
