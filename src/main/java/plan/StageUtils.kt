package plan

import model.FastingStage

object StageUtils {
    /** Whether the stage is one of fasting (fasting, half way through, past the end). */
    @JvmStatic
    fun isFastingStage(stage: FastingStage): Boolean = stage != FastingStage.EATING
}
