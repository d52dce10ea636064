/* An example and where it goes. */
package io.ralraro.async.core.engine.test.scenario

import com.fasterxml.jackson.databind.JsonNode

class AsyncScenario(private val name: String, val queue: String, val topic: String, val payload: JsonNode, val schema: JsonNode) {
    fun name() = name
}
