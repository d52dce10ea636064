/* Adds subcommands and completion. */
package io.ralraro.license.core.cli

import picocli.AutoComplete
import picocli.CommandLine

interface CliConfigurer {
    fun subcommands(): Array<Any>

    /**
     * Adds the implementer's subcommands in array order, then picocli's generate-completion
     * subcommand, so every configured command line can produce a completion script.
     */
    fun configure(commandLine: CommandLine) {
        subcommands().forEach(commandLine::addSubcommand)
        commandLine.addSubcommand(AutoComplete.GenerateCompletion())
    }
}
