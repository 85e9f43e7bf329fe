package com.bp.healthtracker.ui.viewmodel

import com.frame.mvvm.base.viewmodel.BaseViewModel

/** Model of the AI doctor feedback dialog; the feedback itself is sent by the chat screen. */
class TorviMexEvaluateViewModel : BaseViewModel()
