/* A test; a failure holds the reason. */
package io.ralraro.async.core.engine.test

interface AsyncContractTest {
    val name: String
    fun run(): Result<Unit>
}
