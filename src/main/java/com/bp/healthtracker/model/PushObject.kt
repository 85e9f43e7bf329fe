/*
 * Holds the app's PushType constants in one singleton, each built from two numbers and a label.
 * Entries declared with var can be reassigned by any caller at runtime, while the retention
 * entries are val and stay fixed. Some entries share values, so code that tells them apart cannot
 * rely on every field.
 */
package com.bp.healthtracker.model

object PushObject {

    //<editor-fold desc="系统通知">
    var None = PushType(1, 100, "None")

    //这是常驻的通知
    var Resident = PushType(100, 10000, "Resident")

    //更新消息
    var VER_UPDATE = PushType(2, 100, "Update")
    //</editor-fold>

    var MEASURE_PRESSURE = PushType(8, 111, "Measure_Pressure")
    var MEASURE_HEART_RATE = PushType(9, 112, "Measure_HearRate")
    var MEASURE_SUGAR = PushType(10, 113, "Measure_Sugar")

    var NEWS_HOT = PushType(4, 120, "News_Hot")
    //健康资讯
    var NEWS_HEALTH = PushType(7, 121, "News_Health")

    var SLEEP_FAQ = PushType(40, 400, "Sleep_Article")
    var SCIENCE = PushType(5, 130, "Science")
    var TAKE_MEDICINE = PushType(6, 140, "Medicine")
    var DRINK_WATER = PushType(80, 800, "DrinkWater")
    var SLEEP = PushType(90, 900, "Sleep")
    var WAKEUP = PushType(91, 910, "WakeUp")
    var SLEEP_REPORT = PushType(92, 920, "SleepReport")
    //每日报告
    var DAILY_REPORT = PushType(15, 150, "DailyReport")
    /**
     * These three share 150 as the second number with DAILY_REPORT, so only the first number and
     * the label differ between them.
     */
    var DAILY_REPORT_PRESSURE = PushType(16, 150, "DailyReport_Pressure")
    var DAILY_REPORT_HEARRATE = PushType(17, 150, "DailyReport_HeartRate")
    var DAILY_REPORT_SUGAR = PushType(18, 150, "DailyReport_Sugar")

    //天气预报
    var WEATHER_MORNING = PushType(30, 200, "Weather_Morning")
    var WEATHER_NIGHT = PushType(31, 210, "Weather_Night")
    var WEATHER_ALERTS = PushType(35, 250, "BadWeather")


    /**
     * From here to RETENTION_4 every entry is val, so unlike the entries above it cannot be
     * reassigned.
     */
    val RETENTION_SPLASH = PushType(60, 300, "ICON_Retain")
    //每日报告推送
    val RETENTION_DAILY_BP = PushType(61, 310, "DailyReport_Retain")
    /**
     * This has the same label as RETENTION_DAILY_BP, but both numbers differ (68/380 and 69/390
     * against 61/310).
     */
    val RETENTION_DAILY_HR = PushType(68, 380, "DailyReport_Retain")
    val RETENTION_DAILY_BS = PushType(69, 390, "DailyReport_Retain")
    //测量推送
    val RETENTION_MEASURE_BP = PushType(62, 320, "Measure_Pressure_Retain")
    val RETENTION_MEASURE_BS = PushType(66, 360, "Measure_Sugar_Retain")
    val RETENTION_MEASURE_HR = PushType(67, 370, "Measure_HearRate_Retain")
    //用药提醒
    val RETENTION_TAKE = PushType(63, 330, "TakeMedicine_Retain")
    //资讯推送
    val RETENTION_NEWS = PushType(64, 340, "News_Retain")
    //知识科普
    val RETENTION_SCIENCE = PushType(65, 350, "SciencNNe_Retain")
    /**
     * These pass the same number for both arguments, from 500 to 503.
     */
    val RETENTION_1 = PushType(500, 500, "Retain_1")
    val RETENTION_2 = PushType(501, 501, "Retain_2")
    val RETENTION_3 = PushType(502, 502, "Retain_3")
    val RETENTION_4 = PushType(503, 503, "Retain_4")


    /**
     * The entries from here on are var again.
     */
    var STEP = PushType(70, 700, "Step")


    var MUSIC = PushType(110, 1100, "Music")

    var ALARM = PushType(300, 3000, "Alarm")


    /**
     * The media entries also repeat one number in both arguments, from 401 to 404.
     */
    var MEDIA_PLAY = PushType(401, 401, "Media_Play")
    var MEDIA_QUIZZES = PushType(402, 402, "Media_Quizzes")
    var MEDIA_LUCK = PushType(403, 403, "Media_Luck")
    var MEDIA_CHICKEN = PushType(404, 404, "Media_Chicken")


}
