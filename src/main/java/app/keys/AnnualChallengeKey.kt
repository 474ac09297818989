package app.keys

/** The yearly challenges' medal keys. */
enum class AnnualChallengeKey(val key: KeyText) {
    ANNUAL_2023(KeyText("challenge_annual_2023")),
    ANNUAL_2024(KeyText("challenge_annual_2024")),
    ANNUAL_2025(KeyText("challenge_annual_2025")),
    ANNUAL_2026(KeyText("challenge_annual_2026"));

    /** The same key, as the medal share page reads it (plan.key). */
    val plan: KeyText
        get() = key
}
