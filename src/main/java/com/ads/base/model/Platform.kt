/*
 * Enumerates ad networks whose text labels match their constant names; Topon and TopOn are
 * distinct constants that valueOf tells apart by case.
 */
package com.ads.base.model

enum class Platform(var text: String) {
    Inmobi("Inmobi"),
    Facebook("Facebook"),
    Applovin("Applovin"),
    Max("Max"),
    Mintegral("Mintegral"),
    Pangle("Pangle"),
    Admob("Admob"),
    Bigo("Bigo"),
    Helium("Helium"),
    Topon("Topon"),
    Unity("Unity"),
    IronSource("IronSource"),
    Chartboost("Chartboost"),
    Vungle("Vungle"),
    TopOn("TopOn"),
    Other("Other"),
    Custom("Custom"),
}
