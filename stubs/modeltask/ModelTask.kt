// Stand-in for the Facebook SDK's model task: an on-device model waiting for its files.
package modeltask

import java.io.File

class ModelTask(@JvmField val useCase: String) {
    @JvmField
    var modelFile: File? = null

    @JvmField
    var ruleFile: File? = null
}
