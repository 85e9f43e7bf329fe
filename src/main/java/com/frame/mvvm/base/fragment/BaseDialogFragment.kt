package com.frame.mvvm.base.fragment

import androidx.fragment.app.DialogFragment

/**
 * ClassName : BaseDialogFragment
 * Package : com.frame.mvvm.base.fragment
 *
 * Description : 弹窗基类，子类自己 inflate 布局
 */
abstract class BaseDialogFragment : DialogFragment()
