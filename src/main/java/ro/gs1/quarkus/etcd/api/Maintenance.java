/*
 * Declares the Mutiny-style etcd maintenance operations: six calls returning a single Uni response
 * and snapshot returning a Multi stream; MaintenanceClient implements it, MaintenanceBean forwards
 * to it.
 */
package ro.gs1.quarkus.etcd.api;

import io.quarkus.grpc.MutinyService;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;

public interface Maintenance extends MutinyService {

    Uni<AlarmResponse> alarm(AlarmRequest request);

    Uni<StatusResponse> status(StatusRequest request);

    Uni<DefragmentResponse> defragment(DefragmentRequest request);

    Uni<HashResponse> hash(HashRequest request);

    Uni<HashKVResponse> hashKV(HashKVRequest request);

    Uni<MoveLeaderResponse> moveLeader(MoveLeaderRequest request);

    Multi<SnapshotResponse> snapshot(SnapshotRequest request);

}
