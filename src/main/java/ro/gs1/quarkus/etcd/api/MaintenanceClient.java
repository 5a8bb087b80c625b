/*
 * Calls the remote maintenance service through a Mutiny gRPC stub, each Maintenance method passing
 * its request to the same-named stub method and returning that Uni or Multi unchanged. The stub is
 * fixed when the client is built, so different stub settings need the configurator or
 * newInstanceWithStub, which yields a separate client.
 */
package ro.gs1.quarkus.etcd.api;

import io.grpc.Channel;
import io.quarkus.grpc.MutinyClient;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;

import java.util.function.BiFunction;

public class MaintenanceClient implements Maintenance, MutinyClient<MutinyMaintenanceGrpc.MutinyMaintenanceStub> {

    private final MutinyMaintenanceGrpc.MutinyMaintenanceStub stub;

    public MaintenanceClient(String name, Channel channel, BiFunction<String, MutinyMaintenanceGrpc.MutinyMaintenanceStub, MutinyMaintenanceGrpc.MutinyMaintenanceStub> stubConfigurator) {
        // The configurator gets the client name and a fresh stub on the channel, and whatever stub
        // it returns is the one every call uses.
        this.stub = stubConfigurator.apply(name, MutinyMaintenanceGrpc.newMutinyStub(channel));
    }

    private MaintenanceClient(MutinyMaintenanceGrpc.MutinyMaintenanceStub stub) {
        this.stub = stub;
    }

    @Override
    public MaintenanceClient newInstanceWithStub(MutinyMaintenanceGrpc.MutinyMaintenanceStub stub) {
        return new MaintenanceClient(stub);
    }

    @Override
    public MutinyMaintenanceGrpc.MutinyMaintenanceStub getStub() {
        return stub;
    }

    @Override
    public Uni<AlarmResponse> alarm(AlarmRequest request) {
        return stub.alarm(request);
    }

    @Override
    public Uni<StatusResponse> status(StatusRequest request) {
        return stub.status(request);
    }

    @Override
    public Uni<DefragmentResponse> defragment(DefragmentRequest request) {
        return stub.defragment(request);
    }

    @Override
    public Uni<HashResponse> hash(HashRequest request) {
        return stub.hash(request);
    }

    @Override
    public Uni<HashKVResponse> hashKV(HashKVRequest request) {
        return stub.hashKV(request);
    }

    @Override
    public Uni<MoveLeaderResponse> moveLeader(MoveLeaderRequest request) {
        return stub.moveLeader(request);
    }

    @Override
    public Multi<SnapshotResponse> snapshot(SnapshotRequest request) {
        return stub.snapshot(request);
    }

}
