/* Request on SQS, reply on Kafka. */
package io.ralraro.async.core

enum class ExecutionMode { SQS_KAFKA }
