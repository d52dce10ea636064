/* The contract subcommand. */
package io.ralraro.sqskafka.contract.command

import io.ralraro.async.core.ExecutionMode
import io.ralraro.core.RalraroConfig
import io.ralraro.core.log.logger
import io.ralraro.kafka.engine.config.KafkaOptions
import io.ralraro.sqs.SQSClient
import io.ralraro.sqskafka.application.command.RalraroSqsKafkaCommand
import io.ralraro.sqskafka.suite.SqsKafkaTestSuite
import picocli.CommandLine
import java.io.File
import java.util.concurrent.Callable

@CommandLine.Command(name = "contract")
class ContractCommand : Callable<Int> {
    /**
     * The spec file is the single positional argument, for example stubs/example.yaml.
     */
    @CommandLine.Parameters lateinit var spec: File

    @CommandLine.Option(names = ["--verbose"]) var verbose = false

    override fun call(): Int {
        RalraroSqsKafkaCommand.configureLogger(verbose)
        // Runs the tests one at a time in list order, logs PASSED or FAILED with the failure
        // message for each, and counts the failures.
        val failed = SqsKafkaTestSuite.create(spec, ExecutionMode.SQS_KAFKA, verbose, RalraroConfig(), SQSClient(), KafkaOptions()).tests.count { test ->
            test.run().onSuccess { logger.log("PASSED ${test.name}") }.onFailure { logger.log("FAILED ${test.name}: ${it.message}") }.isFailure
        }
        // The exit code is 0 when every test passes and 1 otherwise, whatever the count, so 3
        // failures also give 1.
        return minOf(failed, 1)
    }
}
