package app.core

/**
 * Both runners call prepare and then execute. Only the start variant marks the result finished.
 */
internal suspend fun ProcessResult.serviceRunCoroutine() {
    prepare()
    execute()
}

internal suspend fun ProcessResult.serviceStartCoroutine() {
    prepare()
    execute()
    // Reached only if execute returns normally.
    finished = true
}
