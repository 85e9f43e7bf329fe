package midanor

import androidx.fragment.app.Fragment

/**
 * A fragment that hosts ad views.
 */
open class AdHostFragment : Fragment()
