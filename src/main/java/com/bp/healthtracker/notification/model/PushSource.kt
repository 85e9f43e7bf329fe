/*
 * Names the screen actions, screen states and other sources a push can use.
 */
package com.bp.healthtracker.notification.model

enum class PushSource{
    ActionScreenOn, ActionUnlock, ActionBackGround,
    ActionForeground,ActionFCM,ActionAlarm, StatusLock, StatusLight,
    Normal, ALL, Work, Resident
}
