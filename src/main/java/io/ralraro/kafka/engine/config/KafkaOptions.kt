/* The Kafka brokers. */
package io.ralraro.kafka.engine.config

class KafkaOptions(val bootstrapServers: String = "localhost:9092")
