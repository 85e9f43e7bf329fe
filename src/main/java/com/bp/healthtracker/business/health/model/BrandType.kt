/*
 * Maps each data source to the string and image resources used to show its name and icon.
 */
package com.bp.healthtracker.business.health.model

import com.bp.healthtracker.R

enum class BrandType(val brandNameId: Int, val brandIconId: Int){
    APP(R.string.pressure_app_name, R.mipmap.ic_pressure_launcher),
    GOOGLE(R.string.blood_pressure_sys_health5, R.drawable.brand_health_connect),
    HUAWEI(R.string.blood_pressure_sys_health3, R.drawable.brand_huawei_health),
}
