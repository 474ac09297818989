package app.state

/** The kinds of data the cloud backup keeps, each in its own file named by [type]. */
enum class AdRequestContext(val type: String) {
    settings("settings"),
    bloodSugar("blood_sugar"),
    bloodKetones("blood_ketones"),
    bustMeasure("bust"),
    waistMeasure("waist"),
    hipsMeasure("hips"),
    thighMeasure("thigh"),
    sleep("sleep"),
    heartRate("heart_rate"),
    challenge("challenge"),
    streak("streak")
}
