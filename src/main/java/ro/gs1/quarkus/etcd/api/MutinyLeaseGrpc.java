/*
 * Adapts the etcd Lease gRPC service to Mutiny types on both client and server. Grant, revoke and
 * time-to-live are unary and map to Uni. Keep-alive is bidirectional: the client stub takes a
 * Multi of requests and returns a Multi of responses. The server side mirrors this with
 * LeaseImplBase. Its bindService registers three handlers with asyncUnaryCall and the keep-alive
 * handler with asyncBidiStreamingCall, and that choice decides which of MethodHandlers' two invoke
 * methods gRPC calls for each id.
 */
package ro.gs1.quarkus.etcd.api;

import static io.grpc.stub.ServerCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;

import io.quarkus.grpc.MutinyGrpc;
import io.quarkus.grpc.MutinyStub;

/**
 * <pre>
 * The etcd Lease service API for clients
 * </pre>
 */
public final class MutinyLeaseGrpc implements MutinyGrpc {

    /**
     * Holds only static members and nested types, so it is never instantiated.
     */
    private MutinyLeaseGrpc() {
    }

    /**
     * Starts with default call options; AbstractStub's with... methods derive new stubs through
     * build.
     */
    public static MutinyLeaseStub newMutinyStub(io.grpc.Channel channel) {
        return new MutinyLeaseStub(channel);
    }

    /**
     * <pre>
     * The etcd Lease service API for clients
     * </pre>
     */
    public static class MutinyLeaseStub extends io.grpc.stub.AbstractStub<MutinyLeaseStub> implements MutinyStub {
        /**
         * The callback-style stub that does the real calls; it is set only in the constructors and
         * tracks this wrapper's channel and options.
         */
        private LeaseGrpc.LeaseStub delegateStub;

        private MutinyLeaseStub(io.grpc.Channel channel) {
            super(channel);
            delegateStub = LeaseGrpc.newStub(channel);
        }

        private MutinyLeaseStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
            // Giving the delegate the same callOptions means deadlines and other options set on
            // the wrapper apply to the underlying call as well.
            delegateStub = LeaseGrpc.newStub(channel).build(channel, callOptions);
        }

        /**
         * Called by AbstractStub for each option change; it returns a fresh wrapper, so a stub
         * already in use keeps its options.
         */
        @Override
        protected MutinyLeaseStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MutinyLeaseStub(channel, callOptions);
        }

        /**
         * <pre>
         * LeaseGrant creates a lease.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.LeaseGrantResponse> leaseGrant(
                ro.gs1.quarkus.etcd.api.LeaseGrantRequest request) {
            // Bridges the delegate's callback method to a Uni that yields one LeaseGrantResponse
            // or fails with the call's status.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::leaseGrant);
        }

        /**
         * <pre>
         * LeaseRevoke revokes a lease.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.LeaseRevokeResponse> leaseRevoke(
                ro.gs1.quarkus.etcd.api.LeaseRevokeRequest request) {
            // Same unary bridge; the Uni carries the single revoke response.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::leaseRevoke);
        }

        /**
         * <pre>
         * LeaseTimeToLive retrieves lease information.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.LeaseTimeToLiveResponse> leaseTimeToLive(
                ro.gs1.quarkus.etcd.api.LeaseTimeToLiveRequest request) {
            // Unary as well: one request in, one LeaseTimeToLiveResponse out through the Uni.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::leaseTimeToLive);
        }

        /**
         * <pre>
         * LeaseKeepAlive keeps the lease alive by streaming keep alive requests from the client
         * to the server and streaming keep alive responses from the server to the client.
         * </pre>
         */
        public io.smallrye.mutiny.Multi<ro.gs1.quarkus.etcd.api.LeaseKeepAliveResponse> leaseKeepAlive(
                io.smallrye.mutiny.Multi<ro.gs1.quarkus.etcd.api.LeaseKeepAliveRequest> request) {
            // manyToMany sends each item of the request Multi on the stream opened by
            // delegateStub.leaseKeepAlive and emits each server response on the returned Multi.
            // Both directions stay open until one side ends the stream.
            return io.quarkus.grpc.stubs.ClientCalls.manyToMany(request, delegateStub::leaseKeepAlive);
        }
    }

    /**
     * Local dispatch ids. LEASE_KEEP_ALIVE is handled only by the observer-returning invoke, the
     * other three only by the request-taking one.
     */
    private static final int METHODID_LEASE_GRANT = 0;
    private static final int METHODID_LEASE_REVOKE = 1;
    private static final int METHODID_LEASE_KEEP_ALIVE = 2;
    private static final int METHODID_LEASE_TIME_TO_LIVE = 3;

    /**
     * <pre>
     * The etcd Lease service API for clients
     * </pre>
     */
    public static abstract class LeaseImplBase implements io.grpc.BindableService {

        /**
         * Null until withCompression is called. bindService copies it into each handler, so set it
         * before the service is bound.
         */
        private String compression;

        /**
         * Set whether the server will try to use a compressed response.
         *
         * @param compression the compression, e.g {@code gzip}
         */
        public LeaseImplBase withCompression(String compression) {
            // Returns this so it can be chained before binding.
            this.compression = compression;
            return this;
        }

        /**
         * <pre>
         * LeaseGrant creates a lease.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.LeaseGrantResponse> leaseGrant(
                ro.gs1.quarkus.etcd.api.LeaseGrantRequest request) {
            // Default for a method the subclass does not override: it throws at once with
            // UNIMPLEMENTED.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * LeaseRevoke revokes a lease.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.LeaseRevokeResponse> leaseRevoke(
                ro.gs1.quarkus.etcd.api.LeaseRevokeRequest request) {
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * LeaseTimeToLive retrieves lease information.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.LeaseTimeToLiveResponse> leaseTimeToLive(
                ro.gs1.quarkus.etcd.api.LeaseTimeToLiveRequest request) {
            // Same default for time-to-live queries.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * LeaseKeepAlive keeps the lease alive by streaming keep alive requests from the client
         * to the server and streaming keep alive responses from the server to the client.
         * </pre>
         */
        public io.smallrye.mutiny.Multi<ro.gs1.quarkus.etcd.api.LeaseKeepAliveResponse> leaseKeepAlive(
                io.smallrye.mutiny.Multi<ro.gs1.quarkus.etcd.api.LeaseKeepAliveRequest> request) {
            // For keep-alive this throw happens when manyToMany calls the method at stream start,
            // so a stream to a service that does not override it fails right away.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * Keep-alive is registered with asyncBidiStreamingCall, so gRPC routes it to
         * invoke(observer). The three unary methods go through asyncUnaryCall to invoke(request,
         * observer).
         */
        @java.lang.Override
        public io.grpc.ServerServiceDefinition bindService() {
            return io.grpc.ServerServiceDefinition.builder(LeaseGrpc.getServiceDescriptor())
                    .addMethod(LeaseGrpc.getLeaseGrantMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_LEASE_GRANT, compression)))
                    .addMethod(LeaseGrpc.getLeaseRevokeMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_LEASE_REVOKE, compression)))
                    .addMethod(LeaseGrpc.getLeaseKeepAliveMethod(),
                            asyncBidiStreamingCall(new MethodHandlers<>(
                                    this, METHODID_LEASE_KEEP_ALIVE, compression)))
                    .addMethod(LeaseGrpc.getLeaseTimeToLiveMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_LEASE_TIME_TO_LIVE, compression)))
                    .build();
        }
    }

    /**
     * One class covers all four call shapes so any asyncXxxCall wrapper accepts it; methodId picks
     * the service method inside whichever invoke gRPC uses.
     */
    private static final class MethodHandlers<Req, Resp> implements io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * Shared by every handler bindService creates for this service instance.
         */
        private final LeaseImplBase serviceImpl;
        private final int methodId;
        private final String compression;

        MethodHandlers(LeaseImplBase serviceImpl, int methodId, String compression) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
            this.compression = compression;
        }

        /**
         * Casts are unchecked but line up, because each id is bound to the descriptor of the same
         * method.
         */
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_LEASE_GRANT:
                    // oneToOne calls serviceImpl.leaseGrant, subscribes to the Uni, and sends its
                    // single item or failure to the observer with the stored compression.
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.LeaseGrantRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.LeaseGrantResponse>) responseObserver,
                            compression,
                            serviceImpl::leaseGrant);
                    break;
                case METHODID_LEASE_REVOKE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.LeaseRevokeRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.LeaseRevokeResponse>) responseObserver,
                            compression,
                            serviceImpl::leaseRevoke);
                    break;
                case METHODID_LEASE_TIME_TO_LIVE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.LeaseTimeToLiveRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.LeaseTimeToLiveResponse>) responseObserver,
                            compression,
                            serviceImpl::leaseTimeToLive);
                    break;
                default:
                    // LEASE_KEEP_ALIVE has no case here. It never reaches this method because it
                    // is bound as bidi, and an unknown id fails with AssertionError.
                    throw new java.lang.AssertionError();
            }
        }

        /**
         * Used only for the keep-alive bidi call.
         */
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_LEASE_KEEP_ALIVE:
                    // Returns the observer that gRPC feeds with incoming client requests.
                    // manyToMany turns those into the Multi given to leaseKeepAlive and writes
                    // each item of the Multi it returns to responseObserver.
                    return (io.grpc.stub.StreamObserver<Req>) io.quarkus.grpc.stubs.ServerCalls.manyToMany(
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.LeaseKeepAliveResponse>) responseObserver,
                            serviceImpl::leaseKeepAlive);
                default:
                    // Only LEASE_KEEP_ALIVE is bound as streaming, so no other id arrives here.
                    throw new java.lang.AssertionError();
            }
        }
    }

}
