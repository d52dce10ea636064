/*
 * Gives picocli a one-line version text: the tool name followed by VersionInfo's description.
 */
package io.ralraro.sqskafka.application.command

import io.ralraro.async.ralraro.async.core.VersionInfo
import picocli.CommandLine

class RalraroSqsKafkaVersionProvider: CommandLine.IVersionProvider {
    override fun getVersion(): Array<String> {
        return arrayOf("Ralraro SQS-Kafka ${VersionInfo.describe()}")
    }
}
