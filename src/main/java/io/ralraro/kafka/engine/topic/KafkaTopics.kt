/* Where a test writes and reads. */
package io.ralraro.kafka.engine.topic

import io.ralraro.async.core.ExecutionMode
import io.ralraro.async.core.engine.test.scenario.AsyncScenario

class KafkaTopics(mode: ExecutionMode) {
    companion object {
        /**
         * Requests go to the scenario's queue and replies are read from its topic, and these
         * getters do not depend on the mode argument.
         */
        fun producerTopics(mode: ExecutionMode) = AsyncScenario::queue
        fun consumerTopics(mode: ExecutionMode) = AsyncScenario::topic
    }
}
