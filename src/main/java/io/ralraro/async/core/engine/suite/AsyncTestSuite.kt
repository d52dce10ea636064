/* A spec file's tests. */
package io.ralraro.async.core.engine.suite

import io.ralraro.async.core.ExecutionMode
import io.ralraro.async.core.engine.test.AsyncContractTest
import java.io.File

/**
 * Holds the tests built from one spec file together with that file and the mode they were built
 * for.
 */
interface AsyncTestSuite {
    val tests: List<AsyncContractTest>
    val file: File
    val mode: ExecutionMode
}
