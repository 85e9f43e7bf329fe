// Stand-in for Firebase's library-version extractor: which app property (kind 9 target SDK,
// 10 min SDK, 11 device form factor, else installer) a version component reports.
package appinfo

class AppInfoSource(@JvmField val kind: Int)
