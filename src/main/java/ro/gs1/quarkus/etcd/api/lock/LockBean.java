/*
 * Server-side gRPC bean that forwards each lock and unlock call to an injected Lock
 * implementation. An UnsupportedOperationException thrown by that call is turned into an
 * UNIMPLEMENTED status.
 */
package ro.gs1.quarkus.etcd.api.lock;

import io.grpc.BindableService;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.quarkus.grpc.GrpcService;
import io.quarkus.grpc.MutinyBean;
import io.smallrye.mutiny.Uni;

public class LockBean extends MutinyLockGrpc.LockImplBase implements BindableService, MutinyBean {

    private final Lock delegate;

    LockBean(@GrpcService Lock delegate) {
        this.delegate = delegate;
    }

    @Override
    public Uni<LockResponse> lock(LockRequest request) {
        // Only a synchronous throw is caught; a returned Uni that fails later with the same
        // exception passes through unchanged.
        try {
            return delegate.lock(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<UnlockResponse> unlock(UnlockRequest request) {
        try {
            return delegate.unlock(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }
}
