package ro.gs1.quarkus.etcd.api;

import io.grpc.Channel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.smallrye.mutiny.Multi;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ro.gs1.quarkus.etcd.api.KVTest.TIMEOUT;
import static ro.gs1.quarkus.etcd.api.KVTest.bytes;
import static ro.gs1.quarkus.etcd.api.KVTest.put;

@ExtendWith(EtcdExtension.class)
class LeaseTest {

    @Test
    void grantAttachKeepAliveAndRevoke(Channel channel) {
        MutinyLeaseGrpc.MutinyLeaseStub lease = MutinyLeaseGrpc.newMutinyStub(channel);
        MutinyKVGrpc.MutinyKVStub kv = MutinyKVGrpc.newMutinyStub(channel);
        long id = lease.leaseGrant(LeaseGrantRequest.newBuilder().setTTL(60).build()).await().atMost(TIMEOUT).getID();
        kv.put(put("lease/a", "1").toBuilder().setLease(id).build()).await().atMost(TIMEOUT);
        kv.put(put("lease/b", "2").toBuilder().setLease(id).build()).await().atMost(TIMEOUT);

        LeaseTimeToLiveResponse ttl = lease.leaseTimeToLive(LeaseTimeToLiveRequest.newBuilder().setID(id).setKeys(true).build())
                .await().atMost(TIMEOUT);
        assertEquals(60, ttl.getGrantedTTL());
        assertEquals(List.of(bytes("lease/a"), bytes("lease/b")), ttl.getKeysList().stream().sorted(
                (x, y) -> x.toStringUtf8().compareTo(y.toStringUtf8())).toList());

        List<LeaseKeepAliveResponse> kept = lease.leaseKeepAlive(Multi.createFrom().items(
                        LeaseKeepAliveRequest.newBuilder().setID(id).build(),
                        LeaseKeepAliveRequest.newBuilder().setID(id).build()))
                .select().first(2).collect().asList().await().atMost(TIMEOUT);
        assertEquals(2, kept.size());
        kept.forEach(response -> {
            assertEquals(id, response.getID());
            assertEquals(60, response.getTTL());
        });

        lease.leaseRevoke(LeaseRevokeRequest.newBuilder().setID(id).build()).await().atMost(TIMEOUT);
        assertTrue(kv.range(RangeRequest.newBuilder().setKey(bytes("lease/a")).build())
                .await().atMost(TIMEOUT).getKvsList().isEmpty());
        StatusRuntimeException again = assertThrows(StatusRuntimeException.class,
                () -> lease.leaseRevoke(LeaseRevokeRequest.newBuilder().setID(id).build()).await().atMost(TIMEOUT));
        assertEquals(Status.Code.NOT_FOUND, again.getStatus().getCode());
    }
}
