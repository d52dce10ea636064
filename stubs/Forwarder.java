// Stand-in system under test: SQS queue orders to Kafka topic order-replies.
import org.apache.kafka.clients.producer.*;
import org.apache.kafka.common.serialization.StringSerializer;
import software.amazon.awssdk.services.sqs.SqsClient;

class Forwarder {
    public static void main(String[] args) {
        var kafka = new KafkaProducer<>(java.util.Map.of("bootstrap.servers", "localhost:9092"), new StringSerializer(), new StringSerializer());
        kafka.partitionsFor("order-replies");
        var sqs = SqsClient.create();
        var url = sqs.createQueue(q -> q.queueName("orders")).queueUrl();
        System.out.println("ready");
        while (true) for (var m : sqs.receiveMessage(r -> r.queueUrl(url).waitTimeSeconds(5)).messages()) {
            kafka.send(new ProducerRecord<>("order-replies", m.body()));
            sqs.deleteMessage(d -> d.queueUrl(url).receiptHandle(m.receiptHandle()));
        }
    }
}
