/*
 * Supplies the root command's subcommands: a fresh ContractCommand is the only one.
 */
package io.ralraro.sqskafka.application.command

import io.ralraro.license.core.cli.CliConfigurer
import io.ralraro.sqskafka.contract.command.ContractCommand

object RalraroSqsKafkaSubcommands: CliConfigurer {
    override fun subcommands(): Array<Any> {
        return arrayOf(ContractCommand())
    }
}
