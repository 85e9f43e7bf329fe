package app.dispatch

import com.bp.healthtracker.R

/**
 * Pages of the main screen. The declaration order is the page order MainActivity builds its
 * fragments by; NONE is the bottom-bar slot without a page. The resources describe the bottom-bar
 * item of the tabs the main screen shows.
 */
enum class TrackerType(
    val iconRes: Int = 0,
    val titleRes: Int = 0,
) {
    Measure,
    Tracker,
    NEWS(R.drawable.ic_tab_news, R.string.blood_pressure_Tab_News),
    MORE,
    ME(R.drawable.ic_tab_me, R.string.blood_pressure_Tab_Me),
    HOME,
    Home_Tracker(R.drawable.ic_tab_home, R.string.blood_pressure_Tab_Home),
    NONE,
    HEALTH(R.drawable.ic_tab_health, R.string.blood_pressure_Tab_Health),
    REPORT,
    AIDS,
    AI;

    val normalColor: Int
        get() = R.color.tab_text_normal

    val selectedColor: Int
        get() = R.color.c1

    val iconSizeRes: Int
        get() = R.dimen.tab_icon_size

    val backgroundRes: Int
        get() = R.drawable.bg_tab_item
}
