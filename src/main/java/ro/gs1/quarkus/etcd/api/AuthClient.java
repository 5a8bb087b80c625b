/*
 * Calls the remote Auth gRPC service. Each Auth method forwards its request to a Mutiny stub and
 * returns the stub's Uni, which completes with the server response or fails with the call's error.
 * The public constructor builds a stub on the given Channel and passes it, with the client name,
 * through a configurator whose returned stub is kept. newInstanceWithStub makes a second client
 * around another stub without running the configurator. getStub exposes the current stub so
 * callers can derive variants from it.
 */
package ro.gs1.quarkus.etcd.api;

import io.grpc.Channel;
import io.quarkus.grpc.MutinyClient;
import io.smallrye.mutiny.Uni;

import java.util.function.BiFunction;

public class AuthClient implements Auth, MutinyClient<MutinyAuthGrpc.MutinyAuthStub> {

    /**
     * Final and set once, so a client instance always calls through the same stub; different
     * per-call options need a new client from newInstanceWithStub.
     */
    private final MutinyAuthGrpc.MutinyAuthStub stub;

    public AuthClient(String name, Channel channel, BiFunction<String, MutinyAuthGrpc.MutinyAuthStub, MutinyAuthGrpc.MutinyAuthStub> stubConfigurator) {
        // The configurator receives the name and the default stub, and its result is kept, so any
        // options it adds apply to every call made through this client.
        this.stub = stubConfigurator.apply(name, MutinyAuthGrpc.newMutinyStub(channel));
    }

    private AuthClient(MutinyAuthGrpc.MutinyAuthStub stub) {
        this.stub = stub;
    }

    @Override
    public AuthClient newInstanceWithStub(MutinyAuthGrpc.MutinyAuthStub stub) {
        // The given stub is used exactly as passed; the configurator from the public constructor
        // is not applied again.
        return new AuthClient(stub);
    }

    @Override
    public MutinyAuthGrpc.MutinyAuthStub getStub() {
        return stub;
    }

    @Override
    public Uni<AuthEnableResponse> authEnable(AuthEnableRequest request) {
        return stub.authEnable(request);
    }

    @Override
    public Uni<AuthDisableResponse> authDisable(AuthDisableRequest request) {
        return stub.authDisable(request);
    }

    @Override
    public Uni<AuthenticateResponse> authenticate(AuthenticateRequest request) {
        return stub.authenticate(request);
    }

    @Override
    public Uni<AuthUserAddResponse> userAdd(AuthUserAddRequest request) {
        return stub.userAdd(request);
    }

    @Override
    public Uni<AuthUserGetResponse> userGet(AuthUserGetRequest request) {
        return stub.userGet(request);
    }

    @Override
    public Uni<AuthUserListResponse> userList(AuthUserListRequest request) {
        return stub.userList(request);
    }

    @Override
    public Uni<AuthUserDeleteResponse> userDelete(AuthUserDeleteRequest request) {
        return stub.userDelete(request);
    }

    @Override
    public Uni<AuthUserChangePasswordResponse> userChangePassword(AuthUserChangePasswordRequest request) {
        return stub.userChangePassword(request);
    }

    @Override
    public Uni<AuthUserGrantRoleResponse> userGrantRole(AuthUserGrantRoleRequest request) {
        return stub.userGrantRole(request);
    }

    @Override
    public Uni<AuthUserRevokeRoleResponse> userRevokeRole(AuthUserRevokeRoleRequest request) {
        return stub.userRevokeRole(request);
    }

    @Override
    public Uni<AuthRoleAddResponse> roleAdd(AuthRoleAddRequest request) {
        return stub.roleAdd(request);
    }

    @Override
    public Uni<AuthRoleGetResponse> roleGet(AuthRoleGetRequest request) {
        return stub.roleGet(request);
    }

    @Override
    public Uni<AuthRoleListResponse> roleList(AuthRoleListRequest request) {
        return stub.roleList(request);
    }

    @Override
    public Uni<AuthRoleDeleteResponse> roleDelete(AuthRoleDeleteRequest request) {
        return stub.roleDelete(request);
    }

    @Override
    public Uni<AuthRoleGrantPermissionResponse> roleGrantPermission(AuthRoleGrantPermissionRequest request) {
        return stub.roleGrantPermission(request);
    }

    @Override
    public Uni<AuthRoleRevokePermissionResponse> roleRevokePermission(AuthRoleRevokePermissionRequest request) {
        return stub.roleRevokePermission(request);
    }
}
