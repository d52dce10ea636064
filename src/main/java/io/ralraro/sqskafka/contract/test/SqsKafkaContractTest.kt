/* Sends an example to SQS; checks the Kafka reply. */
package io.ralraro.sqskafka.contract.test

import com.networknt.schema.InputFormat
import com.networknt.schema.JsonSchemaFactory
import com.networknt.schema.SpecVersion.VersionFlag
import io.ralraro.async.core.engine.spec.AsyncSpecification
import io.ralraro.async.core.engine.test.AsyncContractTest
import io.ralraro.async.core.engine.test.scenario.AsyncScenario
import io.ralraro.core.RalraroConfig
import io.ralraro.core.log.logger
import io.ralraro.kafka.engine.config.KafkaOptions
import io.ralraro.kafka.engine.topic.KafkaTopics
import io.ralraro.sqs.SQSClient
import org.apache.kafka.clients.consumer.KafkaConsumer
import org.apache.kafka.common.TopicPartition
import org.apache.kafka.common.serialization.StringDeserializer

class SqsKafkaContractTest(
    override val name: String,
    val scenario: AsyncScenario,
    lookup: AsyncSpecification,
    verbose: Boolean,
    val config: RalraroConfig,
    document: AsyncSpecification,
    val client: SQSClient,
    topics: KafkaTopics,
    val producerTopics: (AsyncScenario) -> String,
    val consumerTopics: (AsyncScenario) -> String,
    val kafkaOptions: KafkaOptions
) : AsyncContractTest {
    /**
     * Any exception thrown inside, including the error calls below, becomes a failed Result, and
     * its message is what ContractCommand prints.
     */
    override fun run() = runCatching {
        val topic = consumerTopics(scenario)
        // use closes the consumer whether the test passes or throws, and with no group id set the
        // partitions are assigned directly instead of subscribed.
        KafkaConsumer(mapOf("bootstrap.servers" to kafkaOptions.bootstrapServers), StringDeserializer(), StringDeserializer()).use {
            // Takes every partition of the reply topic, so a reply is seen whichever partition it
            // lands on.
            it.assign(it.partitionsFor(topic).map { p -> TopicPartition(topic, p.partition()) })
            // Calling position fixes each partition's start offset before the request goes out,
            // which by Kafka's default reset policy is the latest offset. Older messages are
            // skipped that way. If the offset were first resolved after the send, a fast reply
            // could fall before it and be missed.
            it.assignment().forEach(it::position)
            logger.debug("Sent: ${scenario.payload}")
            // The payload is sent as its JSON text to the queue named by the scenario.
            client.send(producerTopics(scenario), "${scenario.payload}")
            // A single poll waits up to replyTimeout, which is 10 seconds by default. Only the
            // first record returned is checked, and an empty poll fails the test.
            val body = it.poll(config.replyTimeout).firstOrNull()?.value() ?: error("no reply on $topic")
            logger.debug("Received: $body")
            // The reply text is checked against the scenario's schema as JSON Schema draft
            // 2020-12, and every violation message is joined into the failure.
            val errors = JsonSchemaFactory.getInstance(VersionFlag.V202012).getSchema(scenario.schema).validate(body, InputFormat.JSON)
            if (errors.any()) error("reply breaks the schema: ${errors.joinToString { it.message }}")
        }
    }
}
