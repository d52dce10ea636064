/* The jar version, or "development". */
package io.ralraro.async.ralraro.async.core

object VersionInfo {
    fun describe() = javaClass.`package`.implementationVersion ?: "development"
}
