package settings

/** 已生效的设置快照 */
class SettingsSnapshot
