package ro.gs1.quarkus.etcd.api;

import static io.grpc.stub.ServerCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;

import io.quarkus.grpc.MutinyGrpc;
import io.quarkus.grpc.MutinyStub;

/**
 * <pre>
 * The etcd Watch service API for clients
 * </pre>
 */
public final class MutinyWatchGrpc implements MutinyGrpc {

    /**
     * Holder for the static factory and nested types only; never instantiated.
     */
    private MutinyWatchGrpc() {
    }

    /**
     * Each call builds a new stub with default call options. Configured copies come from the
     * inherited with methods.
     */
    public static MutinyWatchStub newMutinyStub(io.grpc.Channel channel) {
        return new MutinyWatchStub(channel);
    }

    /**
     * <pre>
     * The etcd Watch service API for clients
     * </pre>
     */
    public static class MutinyWatchStub extends io.grpc.stub.AbstractStub<MutinyWatchStub> implements MutinyStub {
        /**
         * Both calls go through this async stub, which must carry the wrapper's call options.
         */
        private WatchGrpc.WatchStub delegateStub;

        private MutinyWatchStub(io.grpc.Channel channel) {
            super(channel);
            delegateStub = WatchGrpc.newStub(channel);
        }

        private MutinyWatchStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
            // The delegate is rebuilt with callOptions so that options set on the wrapper also
            // apply to the progress call and the watch stream.
            delegateStub = WatchGrpc.newStub(channel).build(channel, callOptions);
        }

        @Override
        protected MutinyWatchStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MutinyWatchStub(channel, callOptions);
        }

        /**
         * <pre>
         * Progress requests the progress notifications for current watches
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.WatchResponse> progress(
                ro.gs1.quarkus.etcd.api.WatchProgressRequest request) {
            // Progress is unary but returns a WatchResponse, the same message type the watch
            // stream emits.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::progress);
        }

        /**
         * <pre>
         * Watch watches for events happening or that have happened. Both input and output
         * are streams; the input stream is for creating and canceling watchers and the output
         * stream sends events.
         * </pre>
         */
        public io.smallrye.mutiny.Multi<ro.gs1.quarkus.etcd.api.WatchResponse> watch(
                io.smallrye.mutiny.Multi<ro.gs1.quarkus.etcd.api.WatchRequest> request) {
            // Outgoing requests create or cancel watchers. Events come back as a Multi over one
            // bidirectional call.
            return io.quarkus.grpc.stubs.ClientCalls.manyToMany(request, delegateStub::watch);
        }
    }

    /**
     * PROGRESS is dispatched only by the request-taking invoke, and WATCH only by the
     * observer-only invoke.
     */
    private static final int METHODID_PROGRESS = 0;
    private static final int METHODID_WATCH = 1;

    /**
     * <pre>
     * The etcd Watch service API for clients
     * </pre>
     */
    public static abstract class WatchImplBase implements io.grpc.BindableService {

        /**
         * Null unless set; copied into each handler when bindService runs.
         */
        private String compression;

        /**
         * Set whether the server will try to use a compressed response.
         *
         * @param compression the compression, e.g {@code gzip}
         */
        public WatchImplBase withCompression(String compression) {
            this.compression = compression;
            return this;
        }

        /**
         * <pre>
         * Progress requests the progress notifications for current watches
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.WatchResponse> progress(
                ro.gs1.quarkus.etcd.api.WatchProgressRequest request) {
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * Watch watches for events happening or that have happened. Both input and output
         * are streams; the input stream is for creating and canceling watchers and the output
         * stream sends events.
         * </pre>
         */
        public io.smallrye.mutiny.Multi<ro.gs1.quarkus.etcd.api.WatchResponse> watch(
                io.smallrye.mutiny.Multi<ro.gs1.quarkus.etcd.api.WatchRequest> request) {
            // Subclasses that serve watches must override this; the default throws with status
            // UNIMPLEMENTED.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        @java.lang.Override
        public io.grpc.ServerServiceDefinition bindService() {
            // Watch must be bound with asyncBidiStreamingCall. Binding it as unary would route it
            // to the overload without a WATCH branch, which throws AssertionError.
            return io.grpc.ServerServiceDefinition.builder(WatchGrpc.getServiceDescriptor())
                    .addMethod(WatchGrpc.getProgressMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_PROGRESS, compression)))
                    .addMethod(WatchGrpc.getWatchMethod(),
                            asyncBidiStreamingCall(new MethodHandlers<>(
                                    this, METHODID_WATCH, compression)))
                    .build();
        }
    }

    private static final class MethodHandlers<Req, Resp> implements io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final WatchImplBase serviceImpl;
        private final int methodId;
        private final String compression;

        MethodHandlers(WatchImplBase serviceImpl, int methodId, String compression) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
            this.compression = compression;
        }

        /**
         * Unchecked casts; correct only while ids and descriptors stay paired as in bindService.
         */
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_PROGRESS:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.WatchProgressRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.WatchResponse>) responseObserver,
                            compression,
                            serviceImpl::progress);
                    break;
                default:
                    throw new java.lang.AssertionError();
            }
        }

        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_WATCH:
                    // Returns the observer that receives the client's watch requests, and no
                    // compression argument is passed here. The withCompression setting therefore
                    // reaches progress responses but not watch events.
                    return (io.grpc.stub.StreamObserver<Req>) io.quarkus.grpc.stubs.ServerCalls.manyToMany(
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.WatchResponse>) responseObserver,
                            serviceImpl::watch);
                default:
                    throw new java.lang.AssertionError();
            }
        }
    }

}
