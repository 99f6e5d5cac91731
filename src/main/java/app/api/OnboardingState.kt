package app.api

/**
 * Only education may be absent; the other fields are non-null.
 */
data class OnboardingState(
    val employment: String,
    val education: EduState?,
    val levels: ArrayList<LevelState>,
    val feedbacks: ArrayList<FeedbackState>,
    val reports: ArrayList<ReportState>,
)
