package app.fitness

/** What a failed read of the user's data came back with; the log handler writes its text. */
class FitnessResult
