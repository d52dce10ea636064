/*
 * Builds a contract test suite from a specification file. It loads and parses the file in the
 * given mode, then turns each scenario into one SqsKafkaContractTest. Every test shares the same
 * resolver, parsed document, config, SQS client and Kafka options.
 */
package io.ralraro.sqskafka.suite

import io.ralraro.async.core.ExecutionMode
import io.ralraro.async.core.engine.spec.AsyncSpecification
import io.ralraro.async.core.engine.suite.AsyncTestSuite
import io.ralraro.async.core.engine.test.AsyncContractTest
import io.ralraro.async.core.engine.test.scenario.AsyncScenario
import io.ralraro.core.RalraroConfig
import io.ralraro.kafka.engine.config.KafkaOptions
import io.ralraro.kafka.engine.topic.KafkaTopics
import io.ralraro.sqs.SQSClient
import io.ralraro.sqskafka.contract.test.SqsKafkaContractTest
import java.io.File

class SqsKafkaTestSuite(
    override val tests: List<AsyncContractTest>,
    override val file: File,
    override val mode: ExecutionMode
) : AsyncTestSuite {

    companion object Factory {
        fun create(
            file: File,
            mode: ExecutionMode,
            verbose: Boolean,
            config: RalraroConfig,
            client: SQSClient,
            kafkaOptions: KafkaOptions = KafkaOptions()
        ): SqsKafkaTestSuite {

            // The resolver and the document come from this one parse result, so scenario lookup
            // and every test resolve references the same way.
            val parseResult = AsyncSpecification.load(file, mode).parsed()
            val lookup = parseResult.resolver()
            val document = parseResult.specification()

            val scenarios = document.scenarios(lookup)

            // One contract test per scenario of the specification
            val tests = scenarios.map { scenario ->
                SqsKafkaContractTest(
                    scenario.name(),
                    scenario,
                    lookup,
                    verbose,
                    config,
                    document,
                    client,
                    KafkaTopics(mode),
                    KafkaTopics.producerTopics(mode),
                    KafkaTopics.consumerTopics(mode),
                    kafkaOptions
                )
            }
            // A specification with no scenarios yields an empty suite. The same mode loads the
            // file and builds each test's topics.
            return SqsKafkaTestSuite(tests, file, mode)
        }
    }
}
