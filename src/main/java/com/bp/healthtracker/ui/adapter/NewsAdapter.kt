package com.bp.healthtracker.ui.adapter

/** The news list adapter: the same rows as the weather screen's news list. */
typealias NewsAdapter = WeatherNewsAdapter
