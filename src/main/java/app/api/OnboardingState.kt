/*
 * Holds the employment value, an optional education state and three onboarding item lists.
 */
package app.api

data class OnboardingState(
    val employment: String,
    val education: EduState?,
    val levels: ArrayList<LevelItem>,
    val feedbacks: ArrayList<FeedbackItem>,
    val reports: ArrayList<ReportItem>,
)
