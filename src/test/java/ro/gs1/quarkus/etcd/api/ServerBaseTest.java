package ro.gs1.quarkus.etcd.api;

import io.grpc.Status;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ro.gs1.quarkus.etcd.api.BeanTest.code;
import static ro.gs1.quarkus.etcd.api.KVTest.TIMEOUT;

class ServerBaseTest {

    static class EchoWatch extends MutinyWatchGrpc.WatchImplBase {
        @Override
        public Uni<WatchResponse> progress(WatchProgressRequest request) {
            return Uni.createFrom().item(WatchResponse.newBuilder().setWatchId(-1).build());
        }

        @Override
        public Multi<WatchResponse> watch(Multi<WatchRequest> requests) {
            return requests.map(request -> WatchResponse.newBuilder().setCreated(true)
                    .setWatchId(request.getCreateRequest().getWatchId()).build());
        }
    }

    static class KeepAliveOnly extends MutinyLeaseGrpc.LeaseImplBase {
        @Override
        public Multi<LeaseKeepAliveResponse> leaseKeepAlive(Multi<LeaseKeepAliveRequest> requests) {
            return requests.map(request -> LeaseKeepAliveResponse.newBuilder()
                    .setID(request.getID()).setTTL(request.getID() * 10).build());
        }
    }

    // The watch and keep-alive streams run through MethodHandlers' bidi invoke, which casts the
    // observer that ServerCalls.manyToMany returns to the handler's request type.
    @Test
    void watchServerAnswersProgressAndEchoesStream() throws IOException {
        try (LocalServer server = new LocalServer(new EchoWatch())) {
            MutinyWatchGrpc.MutinyWatchStub watch = MutinyWatchGrpc.newMutinyStub(server.channel);
            assertEquals(-1, watch.progress(WatchProgressRequest.getDefaultInstance()).await().atMost(TIMEOUT).getWatchId());
            List<Long> ids = watch.watch(Multi.createFrom().items(1L, 2L, 3L).map(id -> WatchRequest.newBuilder()
                            .setCreateRequest(WatchCreateRequest.newBuilder().setWatchId(id)).build()))
                    .map(WatchResponse::getWatchId).collect().asList().await().atMost(TIMEOUT);
            assertEquals(List.of(1L, 2L, 3L), ids);
        }
    }

    @Test
    void leaseServerAnswersEachKeepAliveAndLeavesTheRestUnimplemented() throws IOException {
        try (LocalServer server = new LocalServer(new KeepAliveOnly())) {
            MutinyLeaseGrpc.MutinyLeaseStub lease = MutinyLeaseGrpc.newMutinyStub(server.channel);
            List<Long> ttls = lease.leaseKeepAlive(Multi.createFrom().items(1L, 2L, 3L)
                            .map(id -> LeaseKeepAliveRequest.newBuilder().setID(id).build()))
                    .map(LeaseKeepAliveResponse::getTTL).collect().asList().await().atMost(TIMEOUT);
            assertEquals(List.of(10L, 20L, 30L), ttls);
            assertEquals(Status.Code.UNIMPLEMENTED,
                    code(() -> lease.leaseGrant(LeaseGrantRequest.newBuilder().setTTL(5).build()).await().atMost(TIMEOUT)));
        }
    }
}
