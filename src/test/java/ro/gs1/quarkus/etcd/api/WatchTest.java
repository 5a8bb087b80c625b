/*
 * Checks against etcd, through the channel the extension injects, that a watch on one key reports
 * a later put as a PUT event carrying that key and value. Requests go out through a processor and
 * responses are read as a blocking iterator. The create request is sent and acknowledged before
 * the put, so the put falls inside the watch.
 */
package ro.gs1.quarkus.etcd.api;

import io.grpc.Channel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.smallrye.mutiny.operators.multi.processors.UnicastProcessor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ro.gs1.quarkus.etcd.api.kv.Event;

import java.util.Iterator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ro.gs1.quarkus.etcd.api.KVTest.TIMEOUT;
import static ro.gs1.quarkus.etcd.api.KVTest.bytes;
import static ro.gs1.quarkus.etcd.api.KVTest.put;

@ExtendWith(EtcdExtension.class)
class WatchTest {

    @Test
    void watchReportsLaterPut(Channel channel) {
        MutinyWatchGrpc.MutinyWatchStub watch = MutinyWatchGrpc.newMutinyStub(channel);
        // The processor is the sending side of the bidirectional call: each onNext sends one
        // request on the same stream, and onComplete ends it.
        UnicastProcessor<WatchRequest> requests = UnicastProcessor.create();
        // asIterable makes each next() block until the server sends the following response.
        Iterator<WatchResponse> responses = watch.watch(requests).subscribe().asIterable().iterator();
        requests.onNext(WatchRequest.newBuilder()
                .setCreateRequest(WatchCreateRequest.newBuilder().setKey(bytes("watch/key"))).build());
        // The first response only confirms that the watch exists, and waiting for it puts the
        // later put after creation.
        assertTrue(responses.next().getCreated());

        MutinyKVGrpc.newMutinyStub(channel).put(put("watch/key", "seen")).await().atMost(TIMEOUT);
        // Index 0 relies on the single put arriving as the first event of the next response.
        Event event = responses.next().getEvents(0);
        // Completing the request side ends the watch stream before the assertions and the unary
        // call below.
        requests.onComplete();
        assertEquals(Event.EventType.PUT, event.getType());
        assertEquals("watch/key", event.getKv().getKey().toStringUtf8());
        assertEquals("seen", event.getKv().getValue().toStringUtf8());

        // etcd serves the watch stream only: the unary Progress call is not one of its methods
        StatusRuntimeException progress = assertThrows(StatusRuntimeException.class,
                () -> watch.progress(WatchProgressRequest.getDefaultInstance()).await().atMost(TIMEOUT));
        assertEquals(Status.Code.UNIMPLEMENTED, progress.getStatus().getCode());
    }
}
