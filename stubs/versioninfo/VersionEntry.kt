// Stand-in for Firebase's LibraryVersion: a named value reported in the user agent.
package versioninfo

class VersionEntry(@JvmField val libraryName: String, @JvmField val version: String)
