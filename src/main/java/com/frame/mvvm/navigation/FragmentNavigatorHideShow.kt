/*
 * Switches fragment destinations by hiding the current fragment and showing or adding the next
 * one, instead of replacing it, so earlier fragments stay alive. navigate builds one transaction
 * for this, then records the step both as a named FragmentManager back stack entry and in the
 * superclass's private mBackStack deque, which it reads by reflection.
 */
package com.frame.mvvm.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * 切换Fragment不销毁
 */
@Navigator.Name("fragment")
class FragmentNavigatorHideShow(
    private val mContext : Context,
    private val mFragmentManager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(mContext, mFragmentManager, containerId){

   companion object{
       /**
        * Names a back stack entry as position-destination, e.g. position 3 and destination 7 give
        * "3-7".
        */
       fun backStackEntryName(nextEntryId : Int,destId : Int): String{
           return "$nextEntryId-$destId"
       }
   }

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // Once state is saved a commit would throw, so navigation is skipped and null is returned.
        if (mFragmentManager.isStateSaved){
            return null
        }
        var className = destination.className
        if (className[0] == '.'){
            className = mContext.packageName + className
        }
        val ft = mFragmentManager.beginTransaction()
        var enterAnim = navOptions?.enterAnim ?: -1
        var exitAnim = navOptions?.exitAnim ?: -1
        var popEnterAnim = navOptions?.popEnterAnim ?: -1
        var popExitAnim = navOptions?.popExitAnim ?: -1

        // 设置动画
        if (enterAnim != -1 || exitAnim != -1 ||popEnterAnim != -1 || popExitAnim != -1){
            // Once any animation is set, the unset slots (-1) become 0, since setCustomAnimations
            // takes all four at once.
            enterAnim = if (enterAnim == -1) 0 else enterAnim
            exitAnim = if (exitAnim == -1) 0 else exitAnim
            popEnterAnim = if (popEnterAnim == -1) 0 else popEnterAnim
            popExitAnim = if (popExitAnim == -1) 0 else popExitAnim
            ft.setCustomAnimations(enterAnim,exitAnim,popEnterAnim, popExitAnim)
        }

        val primaryNavigationFragment = mFragmentManager.primaryNavigationFragment
        if (primaryNavigationFragment != null){
            // Capped at STARTED and hidden, the outgoing fragment pauses but keeps its view and
            // state.
            ft.setMaxLifecycle(primaryNavigationFragment,Lifecycle.State.STARTED)
            ft.hide(primaryNavigationFragment)
        }
        var frag : Fragment?
        val tag = destination.id.toString()
        // Fragments are tagged with their destination id, so a revisited destination shows and
        // resumes its existing instance.
        frag = mFragmentManager.findFragmentByTag(tag)
        if (frag != null){
            ft.setMaxLifecycle(frag,Lifecycle.State.RESUMED)
            ft.show(frag)
        }else{
            frag = instantiateFragment(mContext,mFragmentManager,className,args)
            frag.arguments = args
            ft.add(containerId,frag,tag)
        }
        ft.setPrimaryNavigationFragment(frag)

        val destId = destination.id

        // 通过反射读取父类私有的返回栈
        val mBackStack : ArrayDeque<Int>? = try {
            val mBackStackField = FragmentNavigator::class.java.getDeclaredField("mBackStack")
            mBackStackField.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            mBackStackField.get(this) as ArrayDeque<Int>
        }catch (error: NoSuchFieldException){
            error.printStackTrace()
            null
        }catch (error: IllegalAccessException){
            error.printStackTrace()
            null
        }

        // The first fragment gets no FragmentManager back stack entry, so back cannot pop the
        // start destination.
        val initialNavigation = mBackStack!!.isEmpty()

        // When single top is requested and the same destination is on top, the entry "size-top"
        // is, if the deque holds more than one id, popped inclusively and pushed again under the
        // same name; the deque is left unchanged and null is returned.
        val isSingleTopReplacement = (navOptions != null
                && !initialNavigation && navOptions.shouldLaunchSingleTop()
                && mBackStack.peekLast() == destId)

        val isAdded : Boolean
        if (initialNavigation){
            isAdded = true
        }else if (isSingleTopReplacement){
            if (mBackStack.size > 1){
                mFragmentManager.popBackStack(
                    backStackEntryName(mBackStack.size,mBackStack.peekLast()),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                ft.addToBackStack(backStackEntryName(mBackStack.size,destId))
            }
            isAdded = false
        }else{
            // A normal step: with deque [1, 2] and destination 5 the entry is named "3-5" and the
            // deque becomes [1, 2, 5].
            ft.addToBackStack(backStackEntryName(mBackStack.size + 1,destId))
            isAdded = true
        }

        if (navigatorExtras is FragmentNavigator.Extras){
            for ((key,value) in navigatorExtras.sharedElements){
                ft.addSharedElement(key,value)

            }
        }
        ft.setReorderingAllowed(true)
        ft.commit()
        return if (isAdded){
            mBackStack.add(destId)
            destination
        }else{
            null
        }
    }

}
