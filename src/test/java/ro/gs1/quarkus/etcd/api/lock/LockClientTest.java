/*
 * Checks against etcd that a lock is exclusive. While one lease holds a name, a second lease's
 * lock call waits until its deadline runs out; once the name is unlocked, the same call succeeds.
 * LockBeanTest also uses the lease helper and the ten-second TIMEOUT that bounds every await here.
 */
package ro.gs1.quarkus.etcd.api.lock;

import com.google.protobuf.ByteString;
import io.grpc.Channel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ro.gs1.quarkus.etcd.api.EtcdExtension;
import ro.gs1.quarkus.etcd.api.LeaseGrantRequest;
import ro.gs1.quarkus.etcd.api.MutinyLeaseGrpc;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@ExtendWith(EtcdExtension.class)
class LockClientTest {

    static final Duration TIMEOUT = Duration.ofSeconds(10);

    /**
     * Grants a lease with a 60-second TTL, which outlasts any wait bounded by TIMEOUT, and returns
     * its id.
     */
    static long lease(Channel channel) {
        return MutinyLeaseGrpc.newMutinyStub(channel).leaseGrant(LeaseGrantRequest.newBuilder().setTTL(60).build())
                .await().atMost(TIMEOUT).getID();
    }

    @Test
    void lockIsExclusiveUntilUnlocked(Channel channel) {
        LockClient locks = new LockClient("etcd", channel, (name, stub) -> stub);
        LockRequest request = LockRequest.newBuilder().setName(ByteString.copyFromUtf8("job")).setLease(lease(channel)).build();
        ByteString key = locks.lock(request).await().atMost(TIMEOUT).getKey();
        assertTrue(key.toStringUtf8().startsWith("job/"), key.toStringUtf8());

        // etcd keys a lock by name and lease, so the second caller has a lease of its own
        LockRequest other = request.toBuilder().setLease(lease(channel)).build();
        // The deadline is fixed 500 ms after this line runs, so the waiting lock call fails well
        // inside the ten-second await.
        LockClient impatient = locks.newInstanceWithStub(locks.getStub().withDeadlineAfter(500, TimeUnit.MILLISECONDS));
        StatusRuntimeException held = assertThrows(StatusRuntimeException.class,
                () -> impatient.lock(other).await().atMost(TIMEOUT));
        // etcd holds the second call open rather than refusing it, so a held lock shows up only as
        // the expired deadline.
        assertEquals(Status.Code.DEADLINE_EXCEEDED, held.getStatus().getCode());

        locks.unlock(UnlockRequest.newBuilder().setKey(key).build()).await().atMost(TIMEOUT);
        // The waiting lease now takes the freed name on the stub with no deadline.
        ByteString again = locks.lock(other).await().atMost(TIMEOUT).getKey();
        assertTrue(again.toStringUtf8().startsWith("job/"));
        // Releasing the second key leaves no lock held under the name.
        locks.unlock(UnlockRequest.newBuilder().setKey(again).build()).await().atMost(TIMEOUT);
    }
}
