/* An AsyncAPI 3.0 YAML spec. */
package io.ralraro.async.core.engine.spec

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory
import io.ralraro.async.core.ExecutionMode
import io.ralraro.async.core.engine.test.scenario.AsyncScenario
import java.io.File

/**
 * Every lookup, from load through resolve and scenarios, walks this one Jackson tree of the YAML
 * file.
 */
class AsyncSpecification(val root: JsonNode) {
    companion object {
        /**
         * The mode argument is not read; the file is parsed as YAML into the tree.
         */
        fun load(file: File, mode: ExecutionMode) = AsyncSpecification(ObjectMapper(YAMLFactory()).readTree(file))
    }

    /**
     * These three return the same instance, so the spec serves as its own parsed form, resolver
     * and document.
     */
    fun parsed() = this
    fun resolver() = this
    fun specification() = this

    /**
     * Turns a local reference such as "#/channels/orders" into the JSON pointer "/channels/orders"
     * by dropping its first character, then looks that pointer up from the root.
     */
    fun resolve(node: JsonNode): JsonNode = root.at(node["\$ref"].asText().drop(1))

    /**
     * Gives one scenario per example of each request message of each operation, named by operation
     * name and example name, for instance "placeOrder book".
     */
    fun scenarios(resolver: AsyncSpecification) = root["operations"].properties().flatMap { (name, operation) ->
        val request = resolver.resolve(operation["channel"])
        val reply = resolver.resolve(operation["reply"]["channel"])
        request["messages"].flatMap { it["examples"] }.map {
            // Queue and topic are the two channels' address fields, and the schema comes from the
            // first reply message only.
            AsyncScenario("$name ${it["name"].asText()}", request["address"].asText(), reply["address"].asText(), it["payload"], reply["messages"].first()["payload"])
        }
    }
}
