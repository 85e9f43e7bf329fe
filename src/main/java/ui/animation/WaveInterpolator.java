/*
 * Maps animation progress to a wave shape. The input is scaled by 6; scaled values from 0 up to 2
 * use one sinScaleOffset curve, values from 2 up to 6 use the square of another, and anything else
 * returns 0.
 */
package ui.animation;

import android.animation.TimeInterpolator;

import animmath.WaveMath;

public final class WaveInterpolator implements TimeInterpolator {

    @Override
    public final float getInterpolation(float input) {

        float end_wave_progress = 6;
        float end_wave_output = 0.6666666F;
        // (1 − 0.6666666) × 6 gives about 2.0, as does 6 × 0.33333334 for start_wave_progress.
        float start_stay_progress = (1 - end_wave_output) * end_wave_progress;
        float start_wave_progress = end_wave_progress * 0.33333334f;

        input *= end_wave_progress - 0;

        if (input >= 0 && input < start_stay_progress) {
            // For input 0.25 the scaled value is 1.5, giving an argument of (1.5 − 1) × 3.1416 /
            // 2, about 0.785.
            return (float) WaveMath.sinScaleOffset(((input - 0) - start_wave_progress / 2) * (3.1416F / start_wave_progress), 0.5, 0.5);
        } else if (input >= start_stay_progress && input < end_wave_progress) {

            float end_wave_end_progress = end_wave_output * end_wave_progress;

            // 2.6666667 × 6 / 2 is 8 and end_wave_end_progress is about 4, so the argument is (x −
            // 8) × 3.1416 / 4.
            return (float) (Math.pow(WaveMath.sinScaleOffset((input - 2.6666667F * end_wave_progress / 2 - 0) * (3.1416F / end_wave_end_progress), 0.5, 0.5), 2));
        } else {
            // Reached for scaled values of 6 or more, so input 1.0 ends at 0, and also for
            // negative input.
            return 0;
        }
    }

}
