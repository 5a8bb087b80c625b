package ro.gs1.quarkus.etcd.api;

import com.google.protobuf.ByteString;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import ro.gs1.quarkus.etcd.api.lock.LockClient;
import ro.gs1.quarkus.etcd.api.lock.LockRequest;
import ro.gs1.quarkus.etcd.api.lock.UnlockRequest;

import java.time.Duration;

/**
 * Example of the library in use: puts a key and reads it back, takes and releases a lock and
 * prints the server's status. The argument is the etcd endpoint, localhost:2379 by default.
 */
public class EtcdExample {

    public static void main(String[] args) throws InterruptedException {
        Duration timeout = Duration.ofSeconds(10);
        ManagedChannel channel = ManagedChannelBuilder.forTarget(args.length > 0 ? args[0] : "localhost:2379")
                .usePlaintext().build();
        try {
            MutinyKVGrpc.MutinyKVStub kv = MutinyKVGrpc.newMutinyStub(channel);
            ByteString key = ByteString.copyFromUtf8("example/greeting");
            kv.put(PutRequest.newBuilder().setKey(key).setValue(ByteString.copyFromUtf8("hello etcd")).build())
                    .await().atMost(timeout);
            RangeResponse range = kv.range(RangeRequest.newBuilder().setKey(key).build()).await().atMost(timeout);
            System.out.println("value: " + range.getKvs(0).getValue().toStringUtf8());

            long lease = MutinyLeaseGrpc.newMutinyStub(channel)
                    .leaseGrant(LeaseGrantRequest.newBuilder().setTTL(30).build()).await().atMost(timeout).getID();
            LockClient locks = new LockClient("example", channel, (name, stub) -> stub);
            ByteString lockKey = locks.lock(LockRequest.newBuilder().setName(ByteString.copyFromUtf8("example-lock"))
                    .setLease(lease).build()).await().atMost(timeout).getKey();
            System.out.println("lock: " + lockKey.toStringUtf8());
            locks.unlock(UnlockRequest.newBuilder().setKey(lockKey).build()).await().atMost(timeout);

            MaintenanceClient maintenance = new MaintenanceClient("example", channel, (name, stub) -> stub);
            StatusResponse status = maintenance.status(StatusRequest.getDefaultInstance()).await().atMost(timeout);
            System.out.println("status: version " + status.getVersion() + ", leader " + Long.toHexString(status.getLeader())
                    + ", db size " + status.getDbSize());
        } finally {
            channel.shutdownNow().awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
        }
    }
}
