/*
 * Adapts the etcd KV gRPC service to Mutiny types on both the client side and the server side. On
 * the client, MutinyKVStub forwards each call to a callback-style KVGrpc.KVStub and returns a Uni
 * that yields the single response. On the server, a subclass of KVImplBase overrides the methods
 * it serves, and bindService registers all five unary methods. Each method gets its own
 * MethodHandlers instance, which holds an integer id and the compression setting. When a call
 * arrives, MethodHandlers.invoke switches on that id, casts the request and observer to the
 * concrete message types, and hands them to Quarkus' ServerCalls.oneToOne, which subscribes to the
 * Uni the override returns.
 */
package ro.gs1.quarkus.etcd.api;

import static io.grpc.stub.ServerCalls.asyncUnaryCall;

import io.quarkus.grpc.MutinyGrpc;
import io.quarkus.grpc.MutinyStub;

/**
 * <pre>
 * The etcd KV service API for clients
 * </pre>
 */
public final class MutinyKVGrpc implements MutinyGrpc {

    /**
     * Holds only static members and nested types, so it is never instantiated.
     */
    private MutinyKVGrpc() {
    }

    /**
     * The returned stub uses default call options; options such as deadlines are added through
     * AbstractStub's with... methods, which come back through build.
     */
    public static MutinyKVStub newMutinyStub(io.grpc.Channel channel) {
        return new MutinyKVStub(channel);
    }

    /**
     * <pre>
     * The etcd KV service API for clients
     * </pre>
     */
    public static class MutinyKVStub extends io.grpc.stub.AbstractStub<MutinyKVStub> implements MutinyStub {
        /**
         * Does the actual call. It is rebuilt with the same channel and call options as this
         * wrapper so the two never diverge; it is assigned only in the constructors.
         */
        private KVGrpc.KVStub delegateStub;

        private MutinyKVStub(io.grpc.Channel channel) {
            super(channel);
            // With no call options given, the delegate also starts from defaults.
            delegateStub = KVGrpc.newStub(channel);
        }

        private MutinyKVStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
            // Passing callOptions here is what makes a deadline or other option set on this
            // wrapper reach the wire call. Without it, with...() would change only the wrapper's
            // own options, and the delegate would still call with defaults.
            delegateStub = KVGrpc.newStub(channel).build(channel, callOptions);
        }

        /**
         * AbstractStub calls this from every with... method, so each option change yields a new
         * wrapper-and-delegate pair and leaves the original stub as it was.
         */
        @Override
        protected MutinyKVStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MutinyKVStub(channel, callOptions);
        }

        /**
         * <pre>
         * Range gets the keys in the range from the key-value store.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.RangeResponse> range(
                ro.gs1.quarkus.etcd.api.RangeRequest request) {
            // oneToOne bridges the delegate's (request, StreamObserver) method to a Uni that emits
            // the one response, or fails with the call's error status.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::range);
        }

        /**
         * <pre>
         * Put puts the given key into the key-value store.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.PutResponse> put(
                ro.gs1.quarkus.etcd.api.PutRequest request) {
            // Same bridge as range. The delegate method reference is taken from the stub instance
            // that carries this stub's call options.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::put);
        }

        /**
         * <pre>
         * DeleteRange deletes the given range from the key-value store.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.DeleteRangeResponse> deleteRange(
                ro.gs1.quarkus.etcd.api.DeleteRangeRequest request) {
            // Unary like the others: one request, one DeleteRangeResponse through the Uni.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::deleteRange);
        }

        /**
         * <pre>
         * Txn processes multiple requests in a single transaction.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.TxnResponse> txn(
                ro.gs1.quarkus.etcd.api.TxnRequest request) {
            // A single call whose one request can carry several operations; at this layer it is
            // still a plain one-request, one-response exchange.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::txn);
        }

        /**
         * <pre>
         * Compact compacts the event history in the etcd key-value store.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.CompactionResponse> compact(
                ro.gs1.quarkus.etcd.api.CompactionRequest request) {
            // The last of the five unary bridges; this service has no streaming calls, so every
            // client method uses oneToOne.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::compact);
        }
    }

    /**
     * These ids exist only inside this class. bindService tags each handler with one, and invoke's
     * switch uses it to pick the branch, so the values just need to be distinct.
     */
    private static final int METHODID_RANGE = 0;
    private static final int METHODID_PUT = 1;
    private static final int METHODID_DELETE_RANGE = 2;
    private static final int METHODID_TXN = 3;
    private static final int METHODID_COMPACT = 4;

    /**
     * <pre>
     * The etcd KV service API for clients
     * </pre>
     */
    public static abstract class KVImplBase implements io.grpc.BindableService {

        /**
         * Null unless withCompression was called. It is read once, in bindService, and copied into
         * each handler, so a later change does not affect a definition that is already built.
         */
        private String compression;

        /**
         * Set whether the server will try to use a compressed response.
         *
         * @param compression the compression, e.g {@code gzip}
         */
        public KVImplBase withCompression(String compression) {
            // Returns this so the call can be chained before the service is bound.
            this.compression = compression;
            return this;
        }

        /**
         * <pre>
         * Range gets the keys in the range from the key-value store.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.RangeResponse> range(
                ro.gs1.quarkus.etcd.api.RangeRequest request) {
            // Reached for any method a subclass does not override. It throws immediately instead
            // of returning a failed Uni, carrying the UNIMPLEMENTED status.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * Put puts the given key into the key-value store.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.PutResponse> put(
                ro.gs1.quarkus.etcd.api.PutRequest request) {
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * DeleteRange deletes the given range from the key-value store.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.DeleteRangeResponse> deleteRange(
                ro.gs1.quarkus.etcd.api.DeleteRangeRequest request) {
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * Txn processes multiple requests in a single transaction.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.TxnResponse> txn(ro.gs1.quarkus.etcd.api.TxnRequest request) {
            // Same default as the other methods; a subclass serving transactions must override it.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * Compact compacts the event history in the etcd key-value store.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<ro.gs1.quarkus.etcd.api.CompactionResponse> compact(
                ro.gs1.quarkus.etcd.api.CompactionRequest request) {
            // Default for compaction; left alone, clients get UNIMPLEMENTED.
            throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
        }

        /**
         * Pairs each method descriptor from KVGrpc with a handler for the matching id.
         * asyncUnaryCall is used for all five because every KV method is unary, so gRPC will call
         * the request-taking invoke.
         */
        @java.lang.Override
        public io.grpc.ServerServiceDefinition bindService() {
            return io.grpc.ServerServiceDefinition.builder(KVGrpc.getServiceDescriptor())
                    .addMethod(KVGrpc.getRangeMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_RANGE, compression)))
                    .addMethod(KVGrpc.getPutMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_PUT, compression)))
                    .addMethod(KVGrpc.getDeleteRangeMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_DELETE_RANGE, compression)))
                    .addMethod(KVGrpc.getTxnMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_TXN, compression)))
                    .addMethod(KVGrpc.getCompactMethod(),
                            asyncUnaryCall(new MethodHandlers<>(
                                    this, METHODID_COMPACT, compression)))
                    .build();
        }
    }

    /**
     * Implements all four server-call interfaces so one class can be passed to whichever
     * asyncXxxCall wrapper a method needs. Unary and server-streaming calls use invoke(request,
     * observer); client-streaming and bidi calls use invoke(observer).
     */
    private static final class MethodHandlers<Req, Resp> implements io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The object whose overridden methods handle requests; every handler created in
         * bindService points at the same instance.
         */
        private final KVImplBase serviceImpl;
        private final int methodId;
        /**
         * Copied from KVImplBase at bind time and passed to each oneToOne call.
         */
        private final String compression;

        MethodHandlers(KVImplBase serviceImpl, int methodId, String compression) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
            this.compression = compression;
        }

        /**
         * The unchecked casts below hold because bindService registers each id with the descriptor
         * of the same method, so Req and Resp are the concrete message types for that case.
         */
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_RANGE:
                    // oneToOne calls serviceImpl.range with the request, subscribes to the
                    // returned Uni, and writes its item and completion, or its failure, to the
                    // observer, using the stored compression.
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.RangeRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.RangeResponse>) responseObserver,
                            compression,
                            serviceImpl::range);
                    break;
                case METHODID_PUT:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.PutRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.PutResponse>) responseObserver,
                            compression,
                            serviceImpl::put);
                    break;
                case METHODID_DELETE_RANGE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.DeleteRangeRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.DeleteRangeResponse>) responseObserver,
                            compression,
                            serviceImpl::deleteRange);
                    break;
                case METHODID_TXN:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.TxnRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.TxnResponse>) responseObserver,
                            compression,
                            serviceImpl::txn);
                    break;
                case METHODID_COMPACT:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne(
                            (ro.gs1.quarkus.etcd.api.CompactionRequest) request,
                            (io.grpc.stub.StreamObserver<ro.gs1.quarkus.etcd.api.CompactionResponse>) responseObserver,
                            compression,
                            serviceImpl::compact);
                    break;
                default:
                    // No id registered by bindService gets here; an id added without a case would
                    // fail with AssertionError.
                    throw new java.lang.AssertionError();
            }
        }

        /**
         * The streaming entry point. KV registers no client-streaming or bidi methods, so every id
         * falls to the default and throws.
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
