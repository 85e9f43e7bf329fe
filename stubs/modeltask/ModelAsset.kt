// Stand-in for the Facebook SDK's model asset: which file of a model task a download is.
package modeltask

class ModelAsset(@JvmField val isRule: Boolean)
