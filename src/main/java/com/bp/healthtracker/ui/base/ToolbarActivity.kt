/*
 * Screen base that puts each subclass's content under a shared toolbar layout. createContentView
 * inflates the subclass binding and the toolbar layout, pads the toolbar root for the status bar,
 * colors the status bar and toolbar with getToolbarColor, and places the content beneath. The
 * title and right-hand menus are made visible only by their setters, and initData hands the first
 * load to refreshData. mToolbarBinding is assigned only inside createContentView, so the setters
 * and applyToolbarStyle need it to have run first.
 */
package com.bp.healthtracker.ui.base

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.evtevex.AdHelper
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutBaseToolbarBinding
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.ui.handlers.ClickListener
import app.log.AdPreferenceCodec
import app.util2.CommonUtils

abstract class ToolbarActivity<VM:BaseViewModel,VB:ViewBinding> : BaseActivity<VM,VB>(){
    companion object{
        fun navigateToPlace(
            activity: AppCompatActivity,
            placeID: String,
            onGoto: () -> Unit
        ){
            // onGoto is not called here. It runs only when AdHelper invokes the lambda.
            AdHelper.showInterstitial(activity, placeID) { onGoto() }
        }
        fun applyToolbarStyle(mActivity: ToolbarActivity<*,*>) {
            AdPreferenceCodec.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.c1_1_start))
            // mToolbarBinding is lateinit, so reading it throws if createContentView has not yet
            // run for that activity.
            val root = mActivity.mToolbarBinding
            root.toolbar.visibility = View.GONE
        }
    }

    open fun getToolbarColor():Int{
        return R.color.c1
    }
    /** Reloads the screen's data; screens with pull-to-refresh override it. */
    open fun refreshData() {}

    /** The first load of the screen's data is a refresh. */
    override fun initData() {
        refreshData()
    }

    fun setRightTextMenu(name:String,onListener:View.OnClickListener){
        mToolbarBinding.tvRightMenu.visibility=View.VISIBLE
        mToolbarBinding.tvRightMenu.text = name
        mToolbarBinding.tvRightMenu.setOnClickListener(onListener)
    }
    fun setRightIconMenu(resId:Int,onListener:View.OnClickListener){
        mToolbarBinding.ivRightMenu.visibility=View.VISIBLE
        mToolbarBinding.ivRightMenu.setImageResource(resId)
        mToolbarBinding.ivRightMenu.setOnClickListener(onListener)
    }
    fun setToolbarTitle(title:String){
        mToolbarBinding.tvTitle.visibility=View.VISIBLE
        mToolbarBinding.tvTitle.text = title
    }
    final override fun createContentView(): View {
        mViewBind = CommonUtils.inflateActivityBinding(this,layoutInflater)
        val isDarkMode = isDarkMode()
        mToolbarBinding = LayoutBaseToolbarBinding.inflate(layoutInflater)
        // llRoot was just inflated and has no parent, so it is not attached yet and
        // applyStatusBarPadding takes its InsetAttachListener path.
        applyStatusBarPadding(isDarkMode,mToolbarBinding.llRoot)
        AdPreferenceCodec.setStatusBarColor(this, ContextCompat.getColor(this, getToolbarColor()))
        // A height of 0 with a weight of 1 gives the content all the space the toolbar leaves in
        // llRoot.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
            1f
        )
        mToolbarBinding.llRoot.addView(
            mViewBind.root,
            params
        )

        // The same color resource feeds both the status bar above and the toolbar background, so
        // overriding getToolbarColor changes both.
        mToolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this,getToolbarColor()))

        mToolbarBinding.ivBack.setOnClickListener(
            ClickListener(this,13)
        )
        // The toolbar root, not the subclass's own root, becomes the activity content.
        return mToolbarBinding.llRoot
    }
    lateinit var mToolbarBinding: LayoutBaseToolbarBinding

}
