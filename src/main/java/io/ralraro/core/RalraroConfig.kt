/* The reply wait. */
package io.ralraro.core

import java.time.Duration

class RalraroConfig(val replyTimeout: Duration = Duration.ofSeconds(10))
