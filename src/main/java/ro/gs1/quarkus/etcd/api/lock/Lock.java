/*
 * Mutiny-style contract for the two unary lock calls, each returning a Uni.
 */
package ro.gs1.quarkus.etcd.api.lock;

import io.quarkus.grpc.MutinyService;
import io.smallrye.mutiny.Uni;

public interface Lock extends MutinyService {
    Uni<LockResponse> lock(LockRequest request);
    Uni<UnlockResponse> unlock(UnlockRequest request);
}
