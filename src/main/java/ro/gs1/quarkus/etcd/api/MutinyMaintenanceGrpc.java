/*
 * Adapts the etcd Maintenance gRPC service to Mutiny types on both client and server. Six methods
 * are unary and map a request to a Uni. Snapshot is server-streaming: one request maps to a Multi
 * of SnapshotResponse chunks. On the server, subclasses of MaintenanceImplBase override what they
 * serve. bindService registers the unary methods with asyncUnaryCall and snapshot with
 * asyncServerStreamingCall; both kinds arrive at MethodHandlers' request-taking invoke, which
 * switches on the stored id. Snapshot is dispatched there through oneToMany rather than oneToOne.
 */
package ro.gs1.quarkus.etcd.api;

import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;

import io.quarkus.grpc.MutinyGrpc;
import io.quarkus.grpc.MutinyStub;

/**
 * <pre>
 * The etcd Maintenance service API for clients
 * </pre>
 */
public final class MutinyMaintenanceGrpc implements MutinyGrpc {

    /**
     * Holds only static members and nested types, so it is never instantiated.
     */
    private MutinyMaintenanceGrpc() {
    }

    /**
     * Returns a stub with default call options; deadlines or other options are applied through the
     * with... methods AbstractStub provides, which call build.
     */
    public static MutinyMaintenanceStub newMutinyStub(io.grpc.Channel channel) {
        return new MutinyMaintenanceStub(channel);
    }

    /**
     * <pre>
     * The etcd Maintenance service API for clients
     * </pre>
     */
    public static class MutinyMaintenanceStub extends io.grpc.stub.AbstractStub<MutinyMaintenanceStub>
            implements MutinyStub {
        /**
         * Performs the underlying callback-style calls. It is assigned only in the constructors,
         * always from the same channel, and with the same options when options are given.
         */
        private MaintenanceGrpc.MaintenanceStub delegateStub;

        private MutinyMaintenanceStub(io.grpc.Channel channel) {
            super(channel);
            // No call options are given here, so both the wrapper and the delegate use defaults.
            delegateStub = MaintenanceGrpc.newStub(channel);
        }

        private MutinyMaintenanceStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
            // Copying callOptions into the delegate is what makes options set on this wrapper,
            // such as a deadline, govern the real call; without it they would stay on the wrapper
            // alone.
            delegateStub = MaintenanceGrpc.newStub(channel).build(channel, callOptions);
        }

        /**
         * Each with... call on AbstractStub lands here and yields a separate wrapper, so stubs
         * with different options can be used side by side.
         */
        @Override
        protected MutinyMaintenanceStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MutinyMaintenanceStub(channel, callOptions);
        }

        /**
         * <pre>
         * Alarm activates, deactivates, and queries alarms regarding cluster health.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.AlarmResponse> alarm(
                ro.gs1.quarkus.etcd.api.AlarmRequest request) {
            // oneToOne turns the delegate's (request, StreamObserver) call into a Uni holding the
            // single AlarmResponse, or the call's error.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::alarm);
        }

        /**
         * <pre>
         * Status gets the status of the member.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.StatusResponse> status(
                ro.gs1.quarkus.etcd.api.StatusRequest request) {
            // Unary: the Uni emits one StatusResponse for the member this channel reaches.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::status);
        }

        /**
         * <pre>
         * Defragment defragments a member's backend database to recover storage space.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.DefragmentResponse> defragment(
                ro.gs1.quarkus.etcd.api.DefragmentRequest request) {
            // Unary bridge for defragment; the response arrives only when the server finishes the
            // call, so a deadline on this stub limits how long the Uni waits.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::defragment);
        }

        /**
         * <pre>
         * Hash returns the hash of the local KV state for consistency checking purpose.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.HashResponse> hash(
                ro.gs1.quarkus.etcd.api.HashRequest request) {
            // Same one-request, one-response bridge, producing a HashResponse.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::hash);
        }

        /**
         * <pre>
         * HashKV returns the hash of the local KV state for consistency checking purpose.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.HashKVResponse> hashKV(
                ro.gs1.quarkus.etcd.api.HashKVRequest request) {
            // Separate from hash: it has its own request and response types and its own method
            // descriptor, though the Mutiny bridge is the same.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::hashKV);
        }

        /**
         * <pre>
         * MoveLeader requests current leader node to transfer its leadership to transferee.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.MoveLeaderResponse> moveLeader(
                ro.gs1.quarkus.etcd.api.MoveLeaderRequest request) {
            // Unary bridge; the Uni completes with the server's single MoveLeaderResponse.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::moveLeader);
        }

        /**
         * <pre>
         * Snapshot sends a snapshot of the entire backend from a member over a stream to a client.
         * </pre>
         */
        public io.smallrye.mutiny.Multi<ro.gs1.quarkus.etcd.api.SnapshotResponse> snapshot(
                ro.gs1.quarkus.etcd.api.SnapshotRequest request) {
            // oneToMany sends the one request and emits each SnapshotResponse on the returned
            // Multi as it arrives. The Multi completes when the server ends the stream, or fails
            // with the call's status.
            return io.quarkus.grpc.stubs.ClientCalls.oneToMany(request, delegateStub::snapshot);
        }
    }

    /**
     * Dispatch ids local to this class; their order differs from the stub's method order, which is
     * harmless because bindService and invoke refer to the same constants. Only distinctness
     * matters.
     */
    private static final int METHODID_ALARM = 0;
    private static final int METHODID_STATUS = 1;
    private static final int METHODID_DEFRAGMENT = 2;
    private static final int METHODID_HASH = 3;
    private static final int METHODID_HASH_KV = 4;
    private static final int METHODID_SNAPSHOT = 5;
    private static final int METHODID_MOVE_LEADER = 6;

    /**
     * <pre>
     * The etcd Maintenance service API for clients
     * </pre>
     */
    public static abstract class MaintenanceImplBase implements io.grpc.BindableService {

        /**
         * Null until withCompression sets it. bindService reads it once and copies it into the
         * seven handlers.
         */
        private String compression;

        /**
         * Set whether the server will try to use a compressed response.
         *
         * @param compression the compression, e.g {@code gzip}
         */
        public MaintenanceImplBase withCompression(String compression) {
            // Returning this lets it be chained before the service is bound.
            this.compression = compression;
            return this;
        }

        /**
         * <pre>
         * Alarm activates, deactivates, and queries alarms regarding cluster health.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.AlarmResponse> alarm(
                ro.gs1.quarkus.etcd.api.AlarmRequest request) {
            // Default for each method a subclass does not override: it throws immediately with
            // UNIMPLEMENTED rather than returning a failed Uni.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * Status gets the status of the member.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.StatusResponse> status(
                ro.gs1.quarkus.etcd.api.StatusRequest request) {
            // Same UNIMPLEMENTED default for status.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * Defragment defragments a member's backend database to recover storage space.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.DefragmentResponse> defragment(
                ro.gs1.quarkus.etcd.api.DefragmentRequest request) {
            // Default for defragment; override it to serve the call.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * Hash returns the hash of the local KV state for consistency checking purpose.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.HashResponse> hash(
                ro.gs1.quarkus.etcd.api.HashRequest request) {
            // Default for hash.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * HashKV returns the hash of the local KV state for consistency checking purpose.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.HashKVResponse> hashKV(
                ro.gs1.quarkus.etcd.api.HashKVRequest request) {
            // Default for hashKV, which is registered and dispatched independently of hash.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * MoveLeader requests current leader node to transfer its leadership to transferee.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.MoveLeaderResponse> moveLeader(
                ro.gs1.quarkus.etcd.api.MoveLeaderRequest request) {
            // Default for moveLeader.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * Snapshot sends a snapshot of the entire backend from a member over a stream to a client.
         * </pre>
         */
        public io.smallrye.mutiny.Multi<ro.gs1.quarkus.etcd.api.SnapshotResponse> snapshot(
                ro.gs1.quarkus.etcd.api.SnapshotRequest request) {
            // Default for the streaming method: oneToMany calls it once per incoming request, and
            // this throw happens before any Multi exists.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * Snapshot uses asyncServerStreamingCall and the rest asyncUnaryCall. Both of these gRPC
         * wrappers call invoke(request, observer), so all seven ids are handled in that switch.
         * Each registration creates its own handler that shares this instance and the current
         * compression.
         */
        @java.lang.Override
        public io.grpc.ServerServiceDefinition bindService() {
            return io.grpc.ServerServiceDefinition.builder(MaintenanceGrpc.getServiceDescriptor())
                    .addMethod(MaintenanceGrpc.getAlarmMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_ALARM, compression)))
                    .addMethod(MaintenanceGrpc.getStatusMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_STATUS, compression)))
                    .addMethod(MaintenanceGrpc.getDefragmentMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_DEFRAGMENT, compression)))
                    .addMethod(MaintenanceGrpc.getHashMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_HASH, compression)))
                    .addMethod(MaintenanceGrpc.getHashKVMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_HASH_KV, compression)))
                    .addMethod(MaintenanceGrpc.getSnapshotMethod(),
                            asyncServerStreamingCall(new MethodHandlers<>(
                                    this, METHODID_SNAPSHOT, compression)))
                    .addMethod(MaintenanceGrpc.getMoveLeaderMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_MOVE_LEADER, compression)))
                    .build();
        }
    }

    /**
     * Implements every call-shape interface so one handler class fits any asyncXxxCall wrapper;
     * methodId selects the target method at call time.
     */
    private static final class MethodHandlers<Req, Resp> implements io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The service instance whose overrides receive the calls; the same for all seven handlers.
         */
        private final MaintenanceImplBase serviceImpl;
        private final int methodId;
        /**
         * The compression captured at bind time and handed to both oneToOne and oneToMany.
         */
        private final String compression;

        MethodHandlers(MaintenanceImplBase serviceImpl, int methodId, String compression) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
            this.compression = compression;
        }

        /**
         * The unchecked casts match because each id is registered only with the descriptor of its
         * own method in bindService.
         */
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_ALARM:
                    // oneToOne calls serviceImpl.alarm, subscribes to the Uni, and writes its item
                    // or failure to the observer with the stored compression.
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.AlarmRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.AlarmResponse>) responseObserver,
                            compression,
                            serviceImpl::alarm);
                    break;
                case METHODID_STATUS:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.StatusRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.StatusResponse>) responseObserver,
                            compression,
                            serviceImpl::status);
                    break;
                case METHODID_DEFRAGMENT:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.DefragmentRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.DefragmentResponse>) responseObserver,
                            compression,
                            serviceImpl::defragment);
                    break;
                case METHODID_HASH:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.HashRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.HashResponse>) responseObserver,
                            compression,
                            serviceImpl::hash);
                    break;
                case METHODID_HASH_KV:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.HashKVRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.HashKVResponse>) responseObserver,
                            compression,
                            serviceImpl::hashKV);
                    break;
                case METHODID_SNAPSHOT:
                    // oneToMany calls serviceImpl.snapshot once with the request and subscribes to
                    // the Multi. Each chunk goes to the observer as onNext, and completion or
                    // failure ends the stream.
                    io.quarkus.grpc.stubs.ServerCalls.oneToMany(
                            (ro.gs1.quarkus.etcd.api.SnapshotRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.SnapshotResponse>) responseObserver,
                            compression,
                            serviceImpl::snapshot);
                    break;
                case METHODID_MOVE_LEADER:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.MoveLeaderRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.MoveLeaderResponse>) responseObserver,
                            compression,
                            serviceImpl::moveLeader);
                    break;
                default:
                    // Not reached for any id bound in bindService; an id added without a case
                    // fails with AssertionError.
                    throw new java.lang.AssertionError();
            }
        }

        /**
         * Only client-streaming and bidi calls use this method. Maintenance binds neither, so
         * every id falls to the default and throws.
         */
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new java.lang.AssertionError();
            }
        }
    }

}
