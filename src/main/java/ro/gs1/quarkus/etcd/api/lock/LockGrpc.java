package ro.gs1.quarkus.etcd.api.lock;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

@GrpcGenerated
public final class LockGrpc {

    /**
     * Static holder only; never instantiated.
     */
    private LockGrpc() {}

    /**
     * Full service name on the wire. Method paths are built as SERVICE_NAME/Method, for example
     * "v3lockpb.Lock/Lock". Changing it breaks calls to servers registered under this name.
     */
    public static final String SERVICE_NAME = "v3lockpb.Lock";

    // Static method descriptors that strictly reflect the proto.
    private static volatile io.grpc.MethodDescriptor<LockRequest,
            LockResponse> getLockMethod;

    /**
     * The annotation repeats what the builder below sets. Name, request and response types, and
     * UNARY must stay in step with it.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "Lock",
            requestType = LockRequest.class,
            responseType = LockResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<LockRequest,
            LockResponse> getLockMethod() {
        // Double-checked lazy initialization. The volatile field is read once into a local. Only
        // when it is null is the class lock taken and the field checked again, so concurrent first
        // callers build a single descriptor and later calls never lock.
        io.grpc.MethodDescriptor<LockRequest, LockResponse> getLockMethod;
        if ((getLockMethod = LockGrpc.getLockMethod) == null) {
            synchronized (LockGrpc.class) {
                if ((getLockMethod = LockGrpc.getLockMethod) == null) {
                    // Assigns the local as well, so the return below needs no second volatile
                    // read. The default instances serve as prototypes for parsing requests and
                    // responses.
                    LockGrpc.getLockMethod = getLockMethod =
                            io.grpc.MethodDescriptor.<LockRequest, LockResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Lock"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            LockRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            LockResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new LockMethodDescriptorSupplier("Lock"))
                                    .build();
                }
            }
        }
        return getLockMethod;
    }

    private static volatile io.grpc.MethodDescriptor<UnlockRequest,
            UnlockResponse> getUnlockMethod;

    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "Unlock",
            requestType = UnlockRequest.class,
            responseType = UnlockResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<UnlockRequest,
            UnlockResponse> getUnlockMethod() {
        // Same lazy initialization as getLockMethod.
        io.grpc.MethodDescriptor<UnlockRequest, UnlockResponse> getUnlockMethod;
        if ((getUnlockMethod = LockGrpc.getUnlockMethod) == null) {
            synchronized (LockGrpc.class) {
                if ((getUnlockMethod = LockGrpc.getUnlockMethod) == null) {
                    LockGrpc.getUnlockMethod = getUnlockMethod =
                            io.grpc.MethodDescriptor.<UnlockRequest, UnlockResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Unlock"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            UnlockRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            UnlockResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new LockMethodDescriptorSupplier("Unlock"))
                                    .build();
                }
            }
        }
        return getUnlockMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static LockStub newStub(io.grpc.Channel channel) {
        // The factory is called with default CallOptions. Copies with a deadline or other options
        // come from LockStub.build.
        AbstractStub.StubFactory<LockStub> factory =
                new AbstractStub.StubFactory<LockStub>() {
                    @Override
                    public LockStub newStub(Channel channel, CallOptions callOptions) {
                        return new LockStub(channel, callOptions);
                    }
                };
        return LockStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static LockBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        AbstractStub.StubFactory<LockBlockingStub> factory =
                new AbstractStub.StubFactory<LockBlockingStub>() {
                    @Override
                    public LockBlockingStub newStub(Channel channel, CallOptions callOptions) {
                        return new LockBlockingStub(channel, callOptions);
                    }
                };
        return LockBlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static LockFutureStub newFutureStub(
            io.grpc.Channel channel) {
        AbstractStub.StubFactory<LockFutureStub> factory =
                new AbstractStub.StubFactory<LockFutureStub>() {
                    @Override
                    public LockFutureStub newStub(Channel channel, CallOptions callOptions) {
                        return new LockFutureStub(channel, callOptions);
                    }
                };
        return LockFutureStub.newStub(factory, channel);
    }

    /**
     * Default methods reply UNIMPLEMENTED, so an implementation overrides only the calls it
     * supports.
     */
    public interface AsyncService {

        /**
         * <pre>
         * Lock acquires a distributed shared lock on a given named lock.
         * On success, it will return a unique key that exists so long as the
         * lock is held by the caller. This key can be used in conjunction with
         * transactions to safely ensure updates to etcd only occur while holding
         * lock ownership. The lock is held until Unlock is called on the key or the
         * lease associate with the owner expires.
         * </pre>
         */
        default void lock(LockRequest request,
                          io.grpc.stub.StreamObserver<LockResponse> responseObserver) {
            // Fails the call through the observer instead of throwing.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLockMethod(), responseObserver);
        }

        /**
         * <pre>
         * Unlock takes a key returned by Lock and releases the hold on lock. The
         * next Lock caller waiting for the lock will then be woken up and given
         * ownership of the lock.
         * </pre>
         */
        default void unlock(UnlockRequest request,
                            io.grpc.stub.StreamObserver<UnlockResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnlockMethod(), responseObserver);
        }
    }

    /**
     * Base class for the server implementation of the service Lock.
     */
    public static abstract class LockImplBase
            implements io.grpc.BindableService, AsyncService {

        @Override
        public ServerServiceDefinition bindService() {
            // Passes this instance, so the overridden lock and unlock serve incoming calls.
            return LockGrpc.bindService(this);
        }
    }

    /**
     * A stub to allow clients to do asynchronous rpc calls to service Lock.
     */
    public static class LockStub
            extends io.grpc.stub.AbstractAsyncStub<LockStub> {
        /**
         * Private: instances come only from newStub or from build when options change.
         */
        private LockStub(io.grpc.Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the AbstractStub withX methods to produce a copy with new options. The
         * original stub is left unchanged.
         */
        @Override
        protected LockStub build(io.grpc.Channel channel,
                                 CallOptions callOptions) {
            return new LockStub(channel, callOptions);
        }

        /**
         * <pre>
         * Lock acquires a distributed shared lock on a given named lock.
         * On success, it will return a unique key that exists so long as the
         * lock is held by the caller. This key can be used in conjunction with
         * transactions to safely ensure updates to etcd only occur while holding
         * lock ownership. The lock is held until Unlock is called on the key or the
         * lease associate with the owner expires.
         * </pre>
         */
        public void lock(LockRequest request,
                         io.grpc.stub.StreamObserver<LockResponse> responseObserver) {
            // Returns at once. The response or error arrives on responseObserver.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getLockMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * <pre>
         * Unlock takes a key returned by Lock and releases the hold on lock. The
         * next Lock caller waiting for the lock will then be woken up and given
         * ownership of the lock.
         * </pre>
         */
        public void unlock(UnlockRequest request,
                           io.grpc.stub.StreamObserver<UnlockResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getUnlockMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * A stub to allow clients to do synchronous rpc calls to service Lock.
     */
    public static class LockBlockingStub
            extends io.grpc.stub.AbstractBlockingStub<LockBlockingStub> {
        private LockBlockingStub(io.grpc.Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected LockBlockingStub build(io.grpc.Channel channel,
                                         CallOptions callOptions) {
            return new LockBlockingStub(channel, callOptions);
        }

        /**
         * <pre>
         * Lock acquires a distributed shared lock on a given named lock.
         * On success, it will return a unique key that exists so long as the
         * lock is held by the caller. This key can be used in conjunction with
         * transactions to safely ensure updates to etcd only occur while holding
         * lock ownership. The lock is held until Unlock is called on the key or the
         * lease associate with the owner expires.
         * </pre>
         */
        public LockResponse lock(LockRequest request) {
            // Blocks the calling thread until the response arrives. A failed call throws
            // StatusRuntimeException.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getLockMethod(), getCallOptions(), request);
        }

        /**
         * <pre>
         * Unlock takes a key returned by Lock and releases the hold on lock. The
         * next Lock caller waiting for the lock will then be woken up and given
         * ownership of the lock.
         * </pre>
         */
        public UnlockResponse unlock(UnlockRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUnlockMethod(), getCallOptions(), request);
        }
    }

    /**
     * A stub to allow clients to do ListenableFuture-style rpc calls to service Lock.
     */
    public static class LockFutureStub
            extends io.grpc.stub.AbstractFutureStub<LockFutureStub> {
        private LockFutureStub(io.grpc.Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected LockFutureStub build(io.grpc.Channel channel,
                                       CallOptions callOptions) {
            return new LockFutureStub(channel, callOptions);
        }

        /**
         * <pre>
         * Lock acquires a distributed shared lock on a given named lock.
         * On success, it will return a unique key that exists so long as the
         * lock is held by the caller. This key can be used in conjunction with
         * transactions to safely ensure updates to etcd only occur while holding
         * lock ownership. The lock is held until Unlock is called on the key or the
         * lease associate with the owner expires.
         * </pre>
         */
        public com.google.common.util.concurrent.ListenableFuture<LockResponse> lock(
                LockRequest request) {
            // Returns at once. The future completes with the response or fails with the call's
            // status.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getLockMethod(), getCallOptions()), request);
        }

        /**
         * <pre>
         * Unlock takes a key returned by Lock and releases the hold on lock. The
         * next Lock caller waiting for the lock will then be woken up and given
         * ownership of the lock.
         * </pre>
         */
        public com.google.common.util.concurrent.ListenableFuture<UnlockResponse> unlock(
                UnlockRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getUnlockMethod(), getCallOptions()), request);
        }
    }

    /**
     * Ids select a branch in MethodHandlers.invoke. They must be distinct and match the ids passed
     * in bindService.
     */
    private static final int METHODID_LOCK = 0;
    private static final int METHODID_UNLOCK = 1;

    /**
     * One handler type covers every call shape. Only the unary invoke is reachable, because
     * bindService registers both methods as unary calls.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final AsyncService serviceImpl;
        private final int methodId;

        MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_LOCK:
                    serviceImpl.lock((LockRequest) request,
                            (StreamObserver<LockResponse>) responseObserver);
                    break;
                case METHODID_UNLOCK:
                    serviceImpl.unlock((UnlockRequest) request,
                            (StreamObserver<UnlockResponse>) responseObserver);
                    break;
                default:
                    // Reached only if a handler is built with an id not listed above.
                    throw new AssertionError();
            }
        }

        /**
         * Streaming entry point. This service has no streaming methods, so any call here means the
         * wiring is wrong.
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

    /**
     * Pairs each method descriptor with a handler carrying its id. The methods added here must be
     * the same ones listed in getServiceDescriptor.
     */
    public static ServerServiceDefinition bindService(AsyncService service) {
        return ServerServiceDefinition.builder(getServiceDescriptor())
                .addMethod(
                        getLockMethod(),
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        LockRequest,
                                        LockResponse>(
                                        service, METHODID_LOCK)))
                .addMethod(
                        getUnlockMethod(),
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        UnlockRequest,
                                        UnlockResponse>(
                                        service, METHODID_UNLOCK)))
                .build();
    }

    /**
     * Exposes the proto descriptors to reflection tools. The service is looked up by its short
     * name "Lock" in the LockOuterClass file descriptor.
     */
    private static abstract class LockBaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
        LockBaseDescriptorSupplier() {}

        @Override
        public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
            return LockOuterClass.getDescriptor();
        }

        @Override
        public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
            // Returns null if the file descriptor has no service by this name.
            return getFileDescriptor().findServiceByName("Lock");
        }
    }

    private static final class LockFileDescriptorSupplier
            extends LockBaseDescriptorSupplier {
        LockFileDescriptorSupplier() {}
    }

    private static final class LockMethodDescriptorSupplier
            extends LockBaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
        private final String methodName;

        /**
         * methodName must be the proto method name, "Lock" or "Unlock". Any other name makes
         * getMethodDescriptor return null.
         */
        LockMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @Override
        public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
            return getServiceDescriptor().findMethodByName(methodName);
        }
    }

    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        // Same double-checked lazy initialization as the method descriptors. The first call also
        // initializes both method descriptors.
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (LockGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // A new RPC must be added here, in bindService, and in MethodHandlers.
                    // Otherwise the service definition and the handlers disagree.
                    serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .setSchemaDescriptor(new LockFileDescriptorSupplier())
                            .addMethod(getLockMethod())
                            .addMethod(getUnlockMethod())
                            .build();
                }
            }
        }
        return result;
    }
}
