/*
 * Serves the maintenance gRPC calls by passing each request unchanged to an injected Maintenance
 * and returning its Uni or Multi. Every method wraps that call in the same try/catch, so a
 * delegate that throws UnsupportedOperationException gives the caller gRPC status UNIMPLEMENTED.
 */
package ro.gs1.quarkus.etcd.api;

import io.grpc.BindableService;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.quarkus.grpc.GrpcService;
import io.quarkus.grpc.MutinyBean;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;

public class MaintenanceBean extends MutinyMaintenanceGrpc.MaintenanceImplBase implements BindableService, MutinyBean {

    private final Maintenance delegate;

    MaintenanceBean(@GrpcService Maintenance delegate) {
        this.delegate = delegate;
    }

    @Override
    public Uni<AlarmResponse> alarm(AlarmRequest request) {
        // Only an exception thrown while the delegate builds the Uni is caught; a Uni that later
        // fails with UnsupportedOperationException passes through unmapped.
        try {
            return delegate.alarm(request);
        } catch (UnsupportedOperationException e) {
			throw new StatusRuntimeException(Status.UNIMPLEMENTED);
		}
    }

    @Override
    public Uni<StatusResponse> status(StatusRequest request) {
        try {
            return delegate.status(request);
        } catch (UnsupportedOperationException e) {
			throw new StatusRuntimeException(Status.UNIMPLEMENTED);
		}
    }

    @Override
    public Uni<DefragmentResponse> defragment(DefragmentRequest request) {
        try {
            return delegate.defragment(request);
        } catch (UnsupportedOperationException e) {
			throw new StatusRuntimeException(Status.UNIMPLEMENTED);
		}
    }

    @Override
    public Uni<HashResponse> hash(HashRequest request) {
        try {
            return delegate.hash(request);
        } catch (UnsupportedOperationException e) {
			throw new StatusRuntimeException(Status.UNIMPLEMENTED);
		}
    }

    @Override
    public Uni<HashKVResponse> hashKV(HashKVRequest request) {
        try {
            return delegate.hashKV(request);
        } catch (UnsupportedOperationException e) {
			throw new StatusRuntimeException(Status.UNIMPLEMENTED);
		}
    }

    @Override
    public Uni<MoveLeaderResponse> moveLeader(MoveLeaderRequest request) {
        try {
            return delegate.moveLeader(request);
        } catch (UnsupportedOperationException e) {
			throw new StatusRuntimeException(Status.UNIMPLEMENTED);
		}
    }

    @Override
    public Multi<SnapshotResponse> snapshot(SnapshotRequest request) {
        // As with the unary calls, this covers only creating the Multi, not errors the stream
        // emits afterward.
        try {
            return delegate.snapshot(request);
        } catch (UnsupportedOperationException e) {
			throw new StatusRuntimeException(Status.UNIMPLEMENTED);
		}
    }

}
