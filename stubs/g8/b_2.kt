// Stand-in for Play Core's AppUpdateManager interface under its obfuscated name (g8.b_2).
package g8

interface b_2
