/* The jobs; contract needs stubs/start. */
package io.ralraro.sqskafka.application

import io.ralraro.sqskafka.application.command.RalraroSqsKafkaCommand
import io.ralraro.sqskafka.application.command.RalraroSqsKafkaSubcommands
import picocli.CommandLine
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertContains

class RalraroSqsKafkaTest {
    /**
     * Standard output is redirected into this buffer when the test object is built, so it captures
     * everything the application prints in both tests.
     */
    val out = ByteArrayOutputStream().also { System.setOut(PrintStream(it)) }

    /**
     * Returns the exit code followed by all output captured so far, for example "0 PASSED
     * placeOrder book" followed by the other lines.
     */
    fun contract(spec: Any) = "${CommandLine(RalraroSqsKafkaCommand()).also(RalraroSqsKafkaSubcommands::configure).execute("contract", "$spec")} $out"

    @Test
    fun shell() {
        RalraroSqsKafkaApplication.main(arrayOf())
        // Expects the version banner, which shows "development" outside a packaged jar, then usage
        // naming contract and generate-completion.
        assertContains("$out", Regex("^Ralraro SQS-Kafka development\n\nUsage(?s).*contract.*generate-completion"))
    }

    @Test
    fun contract() {
        // Expects exit code 0 and one PASSED line per example, in the spec's order.
        assertContains(contract("stubs/example.yaml"), Regex("^0 PASSED placeOrder book\nPASSED placeOrder pen"))
        val spec = File("target/broken.yaml")
        // A copy of the spec with "[id]" replaced by "[id, status]" asks more of the reply, so the
        // same forwarded message now fails validation.
        spec.writeText(File("stubs/example.yaml").readText().replace("[id]", "[id, status]"))
        // The buffer still holds the first run's PASSED lines, so (?s).* spans them before the
        // FAILED line, and any failure makes the code 1.
        assertContains(contract(spec), Regex("^1 (?s).*FAILED placeOrder book: reply breaks the schema"))
    }
}
