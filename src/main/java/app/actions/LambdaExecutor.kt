package app.actions

import app.dialog.WeightEntryFragment

/** Work picked by [kind] on [target], run with a value. */
class LambdaExecutor(val target: Any, val kind: Int) : (Float?) -> Unit {
    override fun invoke(value: Float?) {
        when (kind) {
            // WeightEntryFragment: the weight stored for the picked day goes into the field
            21 -> {
                val fragment = target as WeightEntryFragment
                fragment.currentValue = value
                fragment.setWeightInput(value)
            }
        }
    }
}
