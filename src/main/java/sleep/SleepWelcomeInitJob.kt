package sleep

import app.ads.tracking.Agent

/** Reports that the sleep welcome screen was shown. */
suspend fun SleepWelcomeInitJob() {
    Agent.logFirebaseEvent("Sleep_Welcome_Show")
}
