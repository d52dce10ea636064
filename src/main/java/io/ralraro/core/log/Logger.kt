/* Printers and loggers. */
package io.ralraro.core.log

typealias Printer = (String) -> Unit

object ConsolePrinter : Printer by { println(it) }

/**
 * Passes each line to every printer, in list order.
 */
class CompositePrinter(printers: List<Printer>) : Printer by { line -> printers.forEach { it(line) } }

open class Logger(val printer: Printer, val verbose: Boolean) {
    fun log(line: String) = printer(line)
    /**
     * Debug lines reach the printer only when the logger is verbose.
     */
    fun debug(line: String) { if (verbose) log(line) }
}

class Verbose(printer: Printer) : Logger(printer, true)
class NonVerbose(printer: Printer) : Logger(printer, false)

/**
 * A process-wide logger, non-verbose on the console until setLogger replaces it.
 */
var logger: Logger = NonVerbose(ConsolePrinter)
    private set

fun setLogger(newLogger: Logger) { logger = newLogger }
