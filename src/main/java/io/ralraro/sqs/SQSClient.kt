/* Sends a body to an SQS queue by name. */
package io.ralraro.sqs

import software.amazon.awssdk.services.sqs.SqsClient

class SQSClient(val sqs: SqsClient = SqsClient.create()) {
    fun send(queue: String, body: String) {
        sqs.sendMessage { it.queueUrl(sqs.getQueueUrl { q -> q.queueName(queue) }.queueUrl()).messageBody(body) }
    }
}
