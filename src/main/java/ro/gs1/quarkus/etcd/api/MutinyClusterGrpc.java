/*
 * Wraps the Cluster gRPC service, whose four unary methods manage cluster members, in Mutiny Uni
 * types for both client and server. MutinyClusterStub forwards each call to a
 * ClusterGrpc.ClusterStub that shares its channel and call options, and ClientCalls.oneToOne turns
 * each callback into a Uni. On the server, a ClusterImplBase subclass overrides the methods it
 * serves, and bindService registers one MethodHandlers per method, keyed by a METHODID constant.
 * invoke switches on that constant to choose the casts and the target method. The constants 0 to
 * 3, the bindService entries and the switch cases have to agree.
 */
package ro.gs1.quarkus.etcd.api;

import static io.grpc.stub.ServerCalls.asyncUnaryCall;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.quarkus.grpc.MutinyGrpc;

public final class MutinyClusterGrpc implements MutinyGrpc {

    /**
     * Private: the class is only a namespace for the stub, the base class and the dispatch table.
     */
    private MutinyClusterGrpc() { }

    /**
     * Returns a stub with default call options; AbstractStub's with... methods derive configured
     * copies through build.
     */
    public static MutinyClusterStub newMutinyStub(io.grpc.Channel channel) {
        return new MutinyClusterStub(channel);
    }

    public static class MutinyClusterStub extends io.grpc.stub.AbstractStub<MutinyClusterStub> implements io.quarkus.grpc.MutinyStub {
        /**
         * Performs the actual calls; built on the same channel as the wrapper.
         */
        private ClusterGrpc.ClusterStub delegateStub;

        private MutinyClusterStub(io.grpc.Channel channel) {
            super(channel);
            delegateStub = ClusterGrpc.newStub(channel);
        }

        private MutinyClusterStub(io.grpc.Channel channel,
                                  io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
            // Rebuilt with the wrapper's call options because every member method below calls only
            // the delegate; skipping this would drop deadlines or call credentials set on the
            // wrapper.
            delegateStub = ClusterGrpc.newStub(channel).build(channel, callOptions);
        }

        /**
         * Called by AbstractStub to create a copy with new call options, keeping the options of
         * the wrapper and the delegate matched.
         */
        @Override
        protected MutinyClusterStub build(io.grpc.Channel channel,
                                          io.grpc.CallOptions callOptions) {
            return new MutinyClusterStub(channel, callOptions);
        }

        /**
         * <pre>
         * MemberAdd adds a member into the cluster.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<MemberAddResponse> memberAdd(MemberAddRequest request) {
            // Lazy: the delegate call runs when the Uni is subscribed, and each subscription sends
            // its own request; the single response or the error completes the Uni.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::memberAdd);
        }

        /**
         * <pre>
         * MemberRemove removes an existing member from the cluster.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<MemberRemoveResponse> memberRemove(MemberRemoveRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::memberRemove);
        }

        /**
         * <pre>
         * MemberUpdate updates the member configuration.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<MemberUpdateResponse> memberUpdate(MemberUpdateRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::memberUpdate);
        }

        /**
         * <pre>
         * MemberList lists all the members in the cluster.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<MemberListResponse> memberList(MemberListRequest request) {
            // Same adapter as the other three methods; an error status from the server arrives as
            // a failure of the Uni.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::memberList);
        }

    }

    /**
     * Subclass it, override the supported methods and register it; methods left alone throw
     * UNIMPLEMENTED.
     */
    public static abstract class ClusterImplBase implements io.grpc.BindableService {

        /**
         * Null unless withCompression is called; it is read when bindService creates the handlers,
         * so it must be set before binding.
         */
        private String compression;

        /**
         * Set whether the server will try to use a compressed response.
         *
         * @param compression the compression, e.g {@code gzip}
         */
        public ClusterImplBase withCompression(String compression) {
            this.compression = compression;
            return this;
        }

        /**
         * <pre>
         * MemberAdd adds a member into the cluster.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<MemberAddResponse> memberAdd(MemberAddRequest request) {
            // Default body: throws immediately, before any Uni exists.
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * MemberRemove removes an existing member from the cluster.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<MemberRemoveResponse> memberRemove(MemberRemoveRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * MemberUpdate updates the member configuration.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<MemberUpdateResponse> memberUpdate(MemberUpdateRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * MemberList lists all the members in the cluster.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<MemberListResponse> memberList(MemberListRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * Pairs each ClusterGrpc method descriptor with a unary handler that carries the matching
         * METHODID; a mismatched pair would reach the wrong method and fail its request cast.
         */
        @Override
        public io.grpc.ServerServiceDefinition bindService() {
            return io.grpc.ServerServiceDefinition.builder(ClusterGrpc.getServiceDescriptor())
                    .addMethod(
                            ClusterGrpc.getMemberAddMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            MemberAddRequest,
                                            MemberAddResponse>(
                                            this, METHODID_MEMBER_ADD, compression)))
                    .addMethod(
                            ClusterGrpc.getMemberRemoveMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            MemberRemoveRequest,
                                            MemberRemoveResponse>(
                                            this, METHODID_MEMBER_REMOVE, compression)))
                    .addMethod(
                            ClusterGrpc.getMemberUpdateMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            MemberUpdateRequest,
                                            MemberUpdateResponse>(
                                            this, METHODID_MEMBER_UPDATE, compression)))
                    .addMethod(
                            ClusterGrpc.getMemberListMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            MemberListRequest,
                                            MemberListResponse>(
                                            this, METHODID_MEMBER_LIST, compression)))
                    .build();
        }
    }

    /**
     * Switch keys for MethodHandlers.invoke; they only need to be distinct and are never sent over
     * the wire.
     */
    private static final int METHODID_MEMBER_ADD = 0;
    private static final int METHODID_MEMBER_REMOVE = 1;
    private static final int METHODID_MEMBER_UPDATE = 2;
    private static final int METHODID_MEMBER_LIST = 3;

    /**
     * Per-method handler; it implements all four handler interfaces, but only the unary invoke has
     * cases.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final ClusterImplBase serviceImpl;
        private final int methodId;
        private final String compression;

        MethodHandlers(ClusterImplBase serviceImpl, int methodId, String compression) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
            this.compression = compression;
        }

        /**
         * Casts the request and observer to the types implied by methodId, e.g. 2 selects
         * MemberUpdateRequest and serviceImpl::memberUpdate. ServerCalls.oneToOne then subscribes
         * to the returned Uni and completes the observer, passing the compression name along.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_MEMBER_ADD:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((MemberAddRequest) request,
                            (io.grpc.stub.StreamObserver<MemberAddResponse>) responseObserver, compression,
                            serviceImpl::memberAdd);
                    break;
                case METHODID_MEMBER_REMOVE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((MemberRemoveRequest) request,
                            (io.grpc.stub.StreamObserver<MemberRemoveResponse>) responseObserver, compression,
                            serviceImpl::memberRemove);
                    break;
                case METHODID_MEMBER_UPDATE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((MemberUpdateRequest) request,
                            (io.grpc.stub.StreamObserver<MemberUpdateResponse>) responseObserver, compression,
                            serviceImpl::memberUpdate);
                    break;
                case METHODID_MEMBER_LIST:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((MemberListRequest) request,
                            (io.grpc.stub.StreamObserver<MemberListResponse>) responseObserver, compression,
                            serviceImpl::memberList);
                    break;
                // Unreachable for the IDs that bindService assigns.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Used only for streaming registrations; this service has none, so any call throws
         * AssertionError.
         */
        @Override
        @SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

}
