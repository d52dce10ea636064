/* Process exit and the uncaught error handler. */
package io.ralraro.core.utilities

import kotlin.system.exitProcess

object SystemExit {
    fun exitWith(code: Int): Nothing = exitProcess(code)
}

/**
 * Prints the error's message to standard error, or the error itself when the message is null, and
 * then ends the process with status 1.
 */
class UncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        System.err.println(error.message ?: error)
        SystemExit.exitWith(1)
    }
}
