/*
 * Adapts the callback-based Auth gRPC service to Mutiny's Uni type for both clients and servers.
 * On the client side, MutinyAuthStub holds an AuthGrpc.AuthStub built on the same channel and call
 * options, and uses Quarkus' ClientCalls.oneToOne to turn each unary callback call into a Uni. On
 * the server side, a subclass of AuthImplBase overrides the Uni-returning methods it supports, and
 * bindService pairs each AuthGrpc method descriptor with a MethodHandlers instance tagged by an
 * integer METHODID constant. When a request arrives, MethodHandlers.invoke switches on that
 * constant, casts the request and observer to the concrete message types and hands them to
 * Quarkus' ServerCalls.oneToOne together with the service's compression name. The constants, the
 * bindService entries and the switch cases must stay in step, because the ID alone decides which
 * method a request reaches and which casts are applied.
 */
package ro.gs1.quarkus.etcd.api;

import static io.grpc.stub.ServerCalls.asyncUnaryCall;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.quarkus.grpc.MutinyGrpc;

public final class MutinyAuthGrpc implements MutinyGrpc {

    /**
     * Private so the class serves only as a namespace for the client stub, the server base class
     * and the dispatch constants.
     */
    private MutinyAuthGrpc() { }

    /**
     * Client entry point: the returned stub uses default call options, and AbstractStub's with...
     * methods derive configured copies of it through build.
     */
    public static MutinyAuthStub newMutinyStub(io.grpc.Channel channel) {
        return new MutinyAuthStub(channel);
    }

    /**
     * Client stub whose methods return a Uni instead of taking a StreamObserver; changing options
     * through AbstractStub produces a new instance via build rather than altering this one.
     */
    public static class MutinyAuthStub extends io.grpc.stub.AbstractStub<MutinyAuthStub> implements io.quarkus.grpc.MutinyStub {
        /**
         * Callback stub that performs the actual RPCs; each constructor creates it on the same
         * channel as this wrapper, so both use the same transport.
         */
        private AuthGrpc.AuthStub delegateStub;

        private MutinyAuthStub(io.grpc.Channel channel) {
            super(channel);
            // Created with default options, matching the single-argument super call above.
            delegateStub = AuthGrpc.newStub(channel);
        }

        private MutinyAuthStub(io.grpc.Channel channel,
                               io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
            // The delegate gets the wrapper's call options because the RPC methods below call only
            // the delegate; without this, deadlines, compressors or call credentials set on the
            // wrapper would never reach the actual call.
            delegateStub = AuthGrpc.newStub(channel).build(channel, callOptions);
        }

        /**
         * AbstractStub calls this whenever a with... method needs a copy carrying new call
         * options; using the two-argument constructor keeps the wrapper's and the delegate's
         * options in agreement.
         */
        @Override
        protected MutinyAuthStub build(io.grpc.Channel channel,
                                       io.grpc.CallOptions callOptions) {
            return new MutinyAuthStub(channel, callOptions);
        }

        /**
         * <pre>
         * AuthEnable enables authentication.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthEnableResponse> authEnable(AuthEnableRequest request) {
            // ClientCalls.oneToOne wraps the delegate method reference in a Uni whose emitter
            // receives the single response or the error; the delegate call runs on subscription,
            // so each subscriber sends its own request and a Uni nobody subscribes to sends
            // nothing.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::authEnable);
        }

        /**
         * <pre>
         * AuthDisable disables authentication.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthDisableResponse> authDisable(AuthDisableRequest request) {
            // Same adapter as authEnable: an error status from the server surfaces as a failure of
            // the returned Uni, not as an exception thrown here.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::authDisable);
        }

        /**
         * <pre>
         * Authenticate processes an authenticate request.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthenticateResponse> authenticate(AuthenticateRequest request) {
            // The request object is captured by the Uni and sent unchanged on every subscription,
            // so resubscribing, for example on retry, repeats the same authenticate call.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::authenticate);
        }

        /**
         * <pre>
         * UserAdd adds a new user.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserAddResponse> userAdd(AuthUserAddRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::userAdd);
        }

        /**
         * <pre>
         * UserGet gets detailed user information.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserGetResponse> userGet(AuthUserGetRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::userGet);
        }

        /**
         * <pre>
         * UserList gets a list of all users.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserListResponse> userList(AuthUserListRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::userList);
        }

        /**
         * <pre>
         * UserDelete deletes a specified user.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserDeleteResponse> userDelete(AuthUserDeleteRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::userDelete);
        }

        /**
         * <pre>
         * UserChangePassword changes the password of a specified user.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserChangePasswordResponse> userChangePassword(AuthUserChangePasswordRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::userChangePassword);
        }

        /**
         * <pre>
         * UserGrantRole grants a role to a specified user.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserGrantRoleResponse> userGrantRole(AuthUserGrantRoleRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::userGrantRole);
        }

        /**
         * <pre>
         * UserRevokeRole revokes a role of specified user.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserRevokeRoleResponse> userRevokeRole(AuthUserRevokeRoleRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::userRevokeRole);
        }

        /**
         * <pre>
         * RoleAdd adds a new role.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleAddResponse> roleAdd(AuthRoleAddRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::roleAdd);
        }

        /**
         * <pre>
         * RoleGet gets detailed role information.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleGetResponse> roleGet(AuthRoleGetRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::roleGet);
        }

        /**
         * <pre>
         * RoleList gets lists of all roles.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleListResponse> roleList(AuthRoleListRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::roleList);
        }

        /**
         * <pre>
         * RoleDelete deletes a specified role.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleDeleteResponse> roleDelete(AuthRoleDeleteRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::roleDelete);
        }

        /**
         * <pre>
         * RoleGrantPermission grants a permission of a specified key or range to a specified role.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleGrantPermissionResponse> roleGrantPermission(AuthRoleGrantPermissionRequest request) {
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::roleGrantPermission);
        }

        /**
         * <pre>
         * RoleRevokePermission revokes a key or range permission of a specified role.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleRevokePermissionResponse> roleRevokePermission(AuthRoleRevokePermissionRequest request) {
            // Like every method of this stub, a unary call: one request in, one Uni item or
            // failure out.
            return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::roleRevokePermission);
        }

    }

    /**
     * Server base class: subclass it, override the methods the service supports and register it
     * with the server; methods left alone keep the UNIMPLEMENTED default. bindService is the only
     * place where this instance and the compression setting are handed to the dispatch handlers.
     */
    public static abstract class AuthImplBase implements io.grpc.BindableService {

        /**
         * Message compression name for responses; null unless withCompression was called. Its
         * value is copied into each MethodHandlers when bindService runs, so later changes do not
         * affect a definition that is already bound.
         */
        private String compression;

        /**
         * Set whether the server will try to use a compressed response.
         *
         * @param compression the compression, e.g {@code gzip}
         */
        public AuthImplBase withCompression(String compression) {
            this.compression = compression;
            // Returns this so the setting can be chained before binding, e.g. new
            // MyAuthService().withCompression("gzip").
            return this;
        }

        /**
         * <pre>
         * AuthEnable enables authentication.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthEnableResponse> authEnable(AuthEnableRequest request) {
            // Default for every service method: throws at once with status UNIMPLEMENTED, before
            // any Uni is built; overriding replaces it for that one method only.
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * AuthDisable disables authentication.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthDisableResponse> authDisable(AuthDisableRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * Authenticate processes an authenticate request.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthenticateResponse> authenticate(AuthenticateRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * UserAdd adds a new user.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserAddResponse> userAdd(AuthUserAddRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * UserGet gets detailed user information.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserGetResponse> userGet(AuthUserGetRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * UserList gets a list of all users.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserListResponse> userList(AuthUserListRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * UserDelete deletes a specified user.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserDeleteResponse> userDelete(AuthUserDeleteRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * UserChangePassword changes the password of a specified user.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserChangePasswordResponse> userChangePassword(AuthUserChangePasswordRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * UserGrantRole grants a role to a specified user.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserGrantRoleResponse> userGrantRole(AuthUserGrantRoleRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * UserRevokeRole revokes a role of specified user.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthUserRevokeRoleResponse> userRevokeRole(AuthUserRevokeRoleRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * RoleAdd adds a new role.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleAddResponse> roleAdd(AuthRoleAddRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * RoleGet gets detailed role information.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleGetResponse> roleGet(AuthRoleGetRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * RoleList gets lists of all roles.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleListResponse> roleList(AuthRoleListRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * RoleDelete deletes a specified role.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleDeleteResponse> roleDelete(AuthRoleDeleteRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * RoleGrantPermission grants a permission of a specified key or range to a specified role.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleGrantPermissionResponse> roleGrantPermission(AuthRoleGrantPermissionRequest request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * <pre>
         * RoleRevokePermission revokes a key or range permission of a specified role.
         * </pre>
         */
        public io.smallrye.mutiny.Uni<AuthRoleRevokePermissionResponse> roleRevokePermission(AuthRoleRevokePermissionRequest request) {
            // Like the other defaults, the exception leaves the method call itself rather than
            // arriving through a failed Uni.
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * Builds the service definition from AuthGrpc's descriptor, where each addMethod pairs one
         * method descriptor with a unary handler whose METHODID selects the matching branch in
         * MethodHandlers.invoke. Pairing a descriptor with the wrong ID would deliver requests to
         * the wrong method, and the request cast there would fail.
         */
        @Override
        public io.grpc.ServerServiceDefinition bindService() {
            // The descriptor given to builder must describe the same service as every method added
            // below, because the gRPC builder checks that each added method belongs to it.
            return io.grpc.ServerServiceDefinition.builder(AuthGrpc.getServiceDescriptor())
                    .addMethod(
                            AuthGrpc.getAuthEnableMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthEnableRequest,
                                            AuthEnableResponse>(
                                            this, METHODID_AUTH_ENABLE, compression)))
                    .addMethod(
                            AuthGrpc.getAuthDisableMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthDisableRequest,
                                            AuthDisableResponse>(
                                            this, METHODID_AUTH_DISABLE, compression)))
                    .addMethod(
                            AuthGrpc.getAuthenticateMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthenticateRequest,
                                            AuthenticateResponse>(
                                            this, METHODID_AUTHENTICATE, compression)))
                    .addMethod(
                            AuthGrpc.getUserAddMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthUserAddRequest,
                                            AuthUserAddResponse>(
                                            this, METHODID_USER_ADD, compression)))
                    .addMethod(
                            AuthGrpc.getUserGetMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthUserGetRequest,
                                            AuthUserGetResponse>(
                                            this, METHODID_USER_GET, compression)))
                    .addMethod(
                            AuthGrpc.getUserListMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthUserListRequest,
                                            AuthUserListResponse>(
                                            this, METHODID_USER_LIST, compression)))
                    .addMethod(
                            AuthGrpc.getUserDeleteMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthUserDeleteRequest,
                                            AuthUserDeleteResponse>(
                                            this, METHODID_USER_DELETE, compression)))
                    .addMethod(
                            AuthGrpc.getUserChangePasswordMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthUserChangePasswordRequest,
                                            AuthUserChangePasswordResponse>(
                                            this, METHODID_USER_CHANGE_PASSWORD, compression)))
                    .addMethod(
                            AuthGrpc.getUserGrantRoleMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthUserGrantRoleRequest,
                                            AuthUserGrantRoleResponse>(
                                            this, METHODID_USER_GRANT_ROLE, compression)))
                    .addMethod(
                            AuthGrpc.getUserRevokeRoleMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthUserRevokeRoleRequest,
                                            AuthUserRevokeRoleResponse>(
                                            this, METHODID_USER_REVOKE_ROLE, compression)))
                    .addMethod(
                            AuthGrpc.getRoleAddMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthRoleAddRequest,
                                            AuthRoleAddResponse>(
                                            this, METHODID_ROLE_ADD, compression)))
                    .addMethod(
                            AuthGrpc.getRoleGetMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthRoleGetRequest,
                                            AuthRoleGetResponse>(
                                            this, METHODID_ROLE_GET, compression)))
                    .addMethod(
                            AuthGrpc.getRoleListMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthRoleListRequest,
                                            AuthRoleListResponse>(
                                            this, METHODID_ROLE_LIST, compression)))
                    .addMethod(
                            AuthGrpc.getRoleDeleteMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthRoleDeleteRequest,
                                            AuthRoleDeleteResponse>(
                                            this, METHODID_ROLE_DELETE, compression)))
                    .addMethod(
                            AuthGrpc.getRoleGrantPermissionMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthRoleGrantPermissionRequest,
                                            AuthRoleGrantPermissionResponse>(
                                            this, METHODID_ROLE_GRANT_PERMISSION, compression)))
                    .addMethod(
                            AuthGrpc.getRoleRevokePermissionMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            AuthRoleRevokePermissionRequest,
                                            AuthRoleRevokePermissionResponse>(
                                            this, METHODID_ROLE_REVOKE_PERMISSION, compression)))
                    .build();
        }
    }

    /**
     * Dispatch keys for MethodHandlers.invoke, numbered 0 to 15 in declaration order; only their
     * distinctness matters, since each is compared in a switch and never sent over the wire.
     */
    private static final int METHODID_AUTH_ENABLE = 0;
    private static final int METHODID_AUTH_DISABLE = 1;
    private static final int METHODID_AUTHENTICATE = 2;
    private static final int METHODID_USER_ADD = 3;
    private static final int METHODID_USER_GET = 4;
    private static final int METHODID_USER_LIST = 5;
    private static final int METHODID_USER_DELETE = 6;
    private static final int METHODID_USER_CHANGE_PASSWORD = 7;
    private static final int METHODID_USER_GRANT_ROLE = 8;
    private static final int METHODID_USER_REVOKE_ROLE = 9;
    private static final int METHODID_ROLE_ADD = 10;
    private static final int METHODID_ROLE_GET = 11;
    private static final int METHODID_ROLE_LIST = 12;
    private static final int METHODID_ROLE_DELETE = 13;
    private static final int METHODID_ROLE_GRANT_PERMISSION = 14;
    private static final int METHODID_ROLE_REVOKE_PERMISSION = 15;

    /**
     * One instance per registered method, holding the implementation, its method ID and the
     * compression name. It implements all four gRPC handler interfaces, but only the unary invoke
     * has cases, matching the asyncUnaryCall registrations in bindService.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The bound service object whose overridden methods answer requests.
         */
        private final AuthImplBase serviceImpl;
        /**
         * Selects the switch branch in both invoke methods; fixed at construction.
         */
        private final int methodId;
        /**
         * Copied from the service at bind time; null means no compression was requested.
         */
        private final String compression;

        MethodHandlers(AuthImplBase serviceImpl, int methodId, String compression) {
            // Values are stored without checks; a null serviceImpl would only fail once a request
            // arrives and a method reference is taken.
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
            this.compression = compression;
        }

        /**
         * Unary entry point that gRPC calls once per request. Generic types are erased, so each
         * branch casts the request and observer to the concrete messages its ID implies; e.g.
         * methodId 4 (METHODID_USER_GET) casts to AuthUserGetRequest and AuthUserGetResponse and
         * targets serviceImpl::userGet.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_AUTH_ENABLE:
                    // Quarkus' ServerCalls.oneToOne calls the implementation with the request,
                    // takes the resulting Uni and completes the observer with its single item or
                    // its error, passing the compression name along.
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthEnableRequest) request,
                            (io.grpc.stub.StreamObserver<AuthEnableResponse>) responseObserver, compression,
                            serviceImpl::authEnable);
                    // Each break is required: without it, control would fall into the next case
                    // and cast the same request to a different message type.
                    break;
                case METHODID_AUTH_DISABLE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthDisableRequest) request,
                            (io.grpc.stub.StreamObserver<AuthDisableResponse>) responseObserver, compression,
                            serviceImpl::authDisable);
                    break;
                case METHODID_AUTHENTICATE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthenticateRequest) request,
                            (io.grpc.stub.StreamObserver<AuthenticateResponse>) responseObserver, compression,
                            serviceImpl::authenticate);
                    break;
                case METHODID_USER_ADD:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthUserAddRequest) request,
                            (io.grpc.stub.StreamObserver<AuthUserAddResponse>) responseObserver, compression,
                            serviceImpl::userAdd);
                    break;
                case METHODID_USER_GET:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthUserGetRequest) request,
                            (io.grpc.stub.StreamObserver<AuthUserGetResponse>) responseObserver, compression,
                            serviceImpl::userGet);
                    break;
                case METHODID_USER_LIST:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthUserListRequest) request,
                            (io.grpc.stub.StreamObserver<AuthUserListResponse>) responseObserver, compression,
                            serviceImpl::userList);
                    break;
                case METHODID_USER_DELETE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthUserDeleteRequest) request,
                            (io.grpc.stub.StreamObserver<AuthUserDeleteResponse>) responseObserver, compression,
                            serviceImpl::userDelete);
                    break;
                case METHODID_USER_CHANGE_PASSWORD:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthUserChangePasswordRequest) request,
                            (io.grpc.stub.StreamObserver<AuthUserChangePasswordResponse>) responseObserver, compression,
                            serviceImpl::userChangePassword);
                    break;
                case METHODID_USER_GRANT_ROLE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthUserGrantRoleRequest) request,
                            (io.grpc.stub.StreamObserver<AuthUserGrantRoleResponse>) responseObserver, compression,
                            serviceImpl::userGrantRole);
                    break;
                case METHODID_USER_REVOKE_ROLE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthUserRevokeRoleRequest) request,
                            (io.grpc.stub.StreamObserver<AuthUserRevokeRoleResponse>) responseObserver, compression,
                            serviceImpl::userRevokeRole);
                    break;
                case METHODID_ROLE_ADD:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthRoleAddRequest) request,
                            (io.grpc.stub.StreamObserver<AuthRoleAddResponse>) responseObserver, compression,
                            serviceImpl::roleAdd);
                    break;
                case METHODID_ROLE_GET:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthRoleGetRequest) request,
                            (io.grpc.stub.StreamObserver<AuthRoleGetResponse>) responseObserver, compression,
                            serviceImpl::roleGet);
                    break;
                case METHODID_ROLE_LIST:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthRoleListRequest) request,
                            (io.grpc.stub.StreamObserver<AuthRoleListResponse>) responseObserver, compression,
                            serviceImpl::roleList);
                    break;
                case METHODID_ROLE_DELETE:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthRoleDeleteRequest) request,
                            (io.grpc.stub.StreamObserver<AuthRoleDeleteResponse>) responseObserver, compression,
                            serviceImpl::roleDelete);
                    break;
                case METHODID_ROLE_GRANT_PERMISSION:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthRoleGrantPermissionRequest) request,
                            (io.grpc.stub.StreamObserver<AuthRoleGrantPermissionResponse>) responseObserver, compression,
                            serviceImpl::roleGrantPermission);
                    break;
                case METHODID_ROLE_REVOKE_PERMISSION:
                    io.quarkus.grpc.stubs.ServerCalls.oneToOne((AuthRoleRevokePermissionRequest) request,
                            (io.grpc.stub.StreamObserver<AuthRoleRevokePermissionResponse>) responseObserver, compression,
                            serviceImpl::roleRevokePermission);
                    break;
                // Reached only with an ID that bindService never assigns; AssertionError marks
                // this as an internal inconsistency rather than a client error.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Entry point for client-streaming and bidi-streaming handlers. This service registers
         * only unary methods, so the switch has no cases and any call throws AssertionError.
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
