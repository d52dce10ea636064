/*
 * Protocol identifiers for the combined SQS-Kafka mode and plain SQS.
 */
package io.ralraro.sqskafka.constants

const val SQS_KAFKA_PROTOCOL = "sqs-kafka"
const val SQS_PROTOCOL = "sqs"
