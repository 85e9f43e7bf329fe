package com.bp.healthtracker.start

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import app.text.TextWatcherAdapter
import com.bp.healthtracker.databinding.DialogScoreThreeGuideBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A rule of the main screen's rating guide: feedback must be typed before it can be sent. */
@RunWith(RobolectricTestRunner::class)
class RatingGuideRulesTest {

    /** The third rating guide's OK button is enabled only while some feedback is typed. */
    @Test
    fun ratingFeedbackEnablesOkOnlyWithText() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = DialogScoreThreeGuideBinding.inflate(LayoutInflater.from(owner))
        binding.tvOk.isEnabled = false
        binding.etView.addTextChangedListener(TextWatcherAdapter(binding, 2))

        binding.etView.setText("   ")
        assertFalse(binding.tvOk.isEnabled)
        binding.etView.setText("Too many ads")
        assertTrue(binding.tvOk.isEnabled)
        binding.etView.setText("")
        assertFalse(binding.tvOk.isEnabled)
    }
}
