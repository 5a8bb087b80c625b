/*
 * Serves the Auth gRPC service by handing each incoming call to an injected Auth implementation
 * and returning that implementation's Uni as is. Every method wraps the delegate call in the same
 * try/catch. An UnsupportedOperationException thrown while the delegate method runs therefore
 * reaches the gRPC caller as status UNIMPLEMENTED instead of an unexpected error. Only exceptions
 * thrown synchronously by the call are mapped; a failure carried inside the returned Uni reaches
 * the caller unchanged. The class keeps no state beyond the delegate reference.
 */
package ro.gs1.quarkus.etcd.api;

import io.grpc.BindableService;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.quarkus.grpc.GrpcService;
import io.quarkus.grpc.MutinyBean;
import io.smallrye.mutiny.Uni;

/**
 * Extending the Mutiny AuthImplBase lets each override below return a Uni for its response instead
 * of writing to a StreamObserver.
 */
public class AuthBean extends MutinyAuthGrpc.AuthImplBase implements BindableService, MutinyBean {

    /**
     * Set once in the constructor and never replaced; the delegate alone decides the behaviour and
     * response of every RPC below.
     */
    private final Auth delegate;

    AuthBean(@GrpcService Auth delegate) {
        this.delegate = delegate;
    }

    /**
     * For example, if the delegate's authEnable throws UnsupportedOperationException before
     * returning a Uni, the catch below converts it and the client sees UNIMPLEMENTED. If it
     * returns a Uni that later fails, that failure is not caught here.
     */
    @Override
    public Uni<AuthEnableResponse> authEnable(AuthEnableRequest request) {
        try {
            return delegate.authEnable(request);
        } catch (UnsupportedOperationException e) {
            // A bare status is sent: neither the message nor the cause of the caught exception is
            // passed on to the client.
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthDisableResponse> authDisable(AuthDisableRequest request) {
        try {
            return delegate.authDisable(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthenticateResponse> authenticate(AuthenticateRequest request) {
        try {
            return delegate.authenticate(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthUserAddResponse> userAdd(AuthUserAddRequest request) {
        try {
            return delegate.userAdd(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthUserGetResponse> userGet(AuthUserGetRequest request) {
        try {
            return delegate.userGet(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthUserListResponse> userList(AuthUserListRequest request) {
        try {
            return delegate.userList(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthUserDeleteResponse> userDelete(AuthUserDeleteRequest request) {
        try {
            return delegate.userDelete(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthUserChangePasswordResponse> userChangePassword(AuthUserChangePasswordRequest request) {
        try {
            return delegate.userChangePassword(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthUserGrantRoleResponse> userGrantRole(AuthUserGrantRoleRequest request) {
        try {
            return delegate.userGrantRole(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthUserRevokeRoleResponse> userRevokeRole(AuthUserRevokeRoleRequest request) {
        try {
            return delegate.userRevokeRole(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthRoleAddResponse> roleAdd(AuthRoleAddRequest request) {
        try {
            return delegate.roleAdd(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthRoleGetResponse> roleGet(AuthRoleGetRequest request) {
        try {
            return delegate.roleGet(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthRoleListResponse> roleList(AuthRoleListRequest request) {
        try {
            return delegate.roleList(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthRoleDeleteResponse> roleDelete(AuthRoleDeleteRequest request) {
        try {
            return delegate.roleDelete(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    @Override
    public Uni<AuthRoleGrantPermissionResponse> roleGrantPermission(AuthRoleGrantPermissionRequest request) {
        try {
            return delegate.roleGrantPermission(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }

    /**
     * Same mapping as every method above; any RPC added to this service needs the same try/catch
     * to report unsupported operations as UNIMPLEMENTED.
     */
    @Override
    public Uni<AuthRoleRevokePermissionResponse> roleRevokePermission(AuthRoleRevokePermissionRequest request) {
        try {
            return delegate.roleRevokePermission(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }
}
