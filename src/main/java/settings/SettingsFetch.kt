package settings

/** 一次远程设置拉取的结果 */
class SettingsFetch
