/*
 * Gives a ViewPager2 one QuizingFragment per question. The list only sets the page count, and each
 * page gets just its position and reads its question from the shared view model.
 */
package com.bp.healthtracker.ui.activity.quiz

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bp.healthtracker.network.entity.resp.Question
import com.bp.healthtracker.ui.activity.quiz.fragment.QuizingFragment

class QuizPagerAdapter(fa: HealthQuizingActivity, private val items: List<Question>) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return QuizingFragment.newInstance(position)
    }

}
