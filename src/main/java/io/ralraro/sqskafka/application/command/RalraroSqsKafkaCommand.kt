/*
 * Root picocli command with standard help and version options. Its own call does nothing and
 * returns 0, so work happens only in registered subcommands. The companion adds a standalone main
 * and a helper that sets the global logger.
 */
package io.ralraro.sqskafka.application.command

import io.ralraro.core.log.CompositePrinter
import io.ralraro.core.log.ConsolePrinter
import io.ralraro.core.log.NonVerbose
import io.ralraro.core.log.Verbose
import io.ralraro.core.log.setLogger
import picocli.CommandLine
import java.util.concurrent.Callable
import kotlin.system.exitProcess

@CommandLine.Command(
    name = "ralraro-sqs-kafka",
    versionProvider = RalraroSqsKafkaVersionProvider::class,
    mixinStandardHelpOptions = true,
    description = ["Ralraro SQS-Kafka Contract Testing Tool"]
)
class RalraroSqsKafkaCommand: Callable<Int> {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            exitProcess(CommandLine(RalraroSqsKafkaCommand()).also(RalraroSqsKafkaSubcommands::configure).execute(*args))
        }

        /**
         * Both branches print only to the console; the flag just picks Verbose or NonVerbose.
         */
        fun configureLogger(verbose: Boolean) {
            setLogger(
                if (verbose) Verbose(CompositePrinter(listOf(ConsolePrinter)))
                else NonVerbose(CompositePrinter(listOf(ConsolePrinter)))
            )
        }
    }

    override fun call(): Int = 0
}
