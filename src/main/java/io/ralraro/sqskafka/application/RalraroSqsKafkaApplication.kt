/*
 * Command-line entry point. It sets the picocli usage width, forwards JUL logs and installs a
 * global exception handler unless debug mode is on. It then registers subcommands and prints a
 * version banner. With no arguments it shows usage; otherwise it runs the command and exits with
 * its code.
 */
package io.ralraro.sqskafka.application

import io.ralraro.async.ralraro.sqs.kafka.JULForwarder
import io.ralraro.core.utilities.SystemExit
import io.ralraro.core.utilities.UncaughtExceptionHandler
import io.ralraro.sqskafka.application.command.RalraroSqsKafkaCommand
import io.ralraro.sqskafka.application.command.RalraroSqsKafkaSubcommands
import picocli.CommandLine

private const val DEBUG_MODE_ENV = "RALRARO_DEBUG_MODE"

class RalraroSqsKafkaApplication {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            configureUsageWidth()
            forwardJulLogs()

            // Only the exact value "true" keeps the default handling; unset or any other value
            // installs the handler.
            if (System.getenv(DEBUG_MODE_ENV) != "true") {
                Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler())
            }

            val commandLine = CommandLine(RalraroSqsKafkaCommand())
            RalraroSqsKafkaSubcommands.configure(commandLine)

            // True when no argument is -V, --version or generate-completion. The banner is then
            // printed first, also when args is empty.
            val showBanner = args
                .none { it == "-V" || it == "--version" || it == "generate-completion" }

            if (showBanner) {
                commandLine.printVersionHelp(System.out)
                println()
            }

            if (args.isEmpty()) {
                commandLine.usage(System.out)
                return
            }

            SystemExit.exitWith(commandLine.execute(*args))
        }

        private fun configureUsageWidth() {
            // "auto" makes picocli fit usage help to the terminal width.
            System.setProperty("picocli.usage.width", "auto")
        }

        private fun forwardJulLogs() {
            JULForwarder.forward()
        }
    }
}
