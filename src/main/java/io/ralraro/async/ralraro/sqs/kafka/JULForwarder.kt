/* Silences the libraries' JUL logs. */
package io.ralraro.async.ralraro.sqs.kafka

import java.util.logging.LogManager

object JULForwarder {
    fun forward() = LogManager.getLogManager().reset()
}
