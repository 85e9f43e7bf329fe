/*
 * Is a ConstraintLayout that inflates LayoutResultRecommendBinding into itself and exposes that
 * binding. It also holds a position and an optional RecommendFun list for callers to set and read,
 * with no logic of its own.
 */
package com.bp.healthtracker.ui.activity.result.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.bp.healthtracker.databinding.LayoutResultRecommendBinding

import news.RecommendFun

class ResultRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutResultRecommendBinding = LayoutResultRecommendBinding.inflate(LayoutInflater.from(context), this, true)

    var recommendPos: Int = 0
    var recommendFunList: List<RecommendFun>? = null
}
