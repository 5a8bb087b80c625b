/*
 * Client-side Lock that passes each call straight to a Mutiny stub, fixed at construction, and
 * returns its Uni.
 */
package ro.gs1.quarkus.etcd.api.lock;

import io.grpc.Channel;
import io.quarkus.grpc.MutinyClient;
import io.smallrye.mutiny.Uni;

import java.util.function.BiFunction;

public class LockClient implements Lock, MutinyClient<MutinyLockGrpc.MutinyLockStub> {

    private final MutinyLockGrpc.MutinyLockStub stub;

    public LockClient(String name, Channel channel, BiFunction<String, MutinyLockGrpc.MutinyLockStub, MutinyLockGrpc.MutinyLockStub> stubConfigurator) {
        // A fresh stub is built on the channel, and stubConfigurator, given the client name,
        // returns the stub to keep.
        this.stub = stubConfigurator.apply(name, MutinyLockGrpc.newMutinyStub(channel));
    }

    private LockClient(MutinyLockGrpc.MutinyLockStub stub) {
        this.stub = stub;
    }

    @Override
    public LockClient newInstanceWithStub(MutinyLockGrpc.MutinyLockStub stub) {
        return new LockClient(stub);
    }

    @Override
    public MutinyLockGrpc.MutinyLockStub getStub() {
        return stub;
    }

    @Override
    public Uni<LockResponse> lock(LockRequest request) {
        return stub.lock(request);
    }

    @Override
    public Uni<UnlockResponse> unlock(UnlockRequest request) {
        return stub.unlock(request);
    }
}
