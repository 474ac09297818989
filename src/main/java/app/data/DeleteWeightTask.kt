package app.data

import app.repository.WeightRepository

/** Completion of a weight deletion: hands over to the result callback (and the extra one, if any). */
class DeleteWeightTask(
    private val repository: WeightRepository,
    private val result: () -> Unit,
    private val next: (() -> Unit)?,
) : () -> Any? {
    override fun invoke(): Any? {
        result()
        next?.invoke()
        return Unit
    }
}
