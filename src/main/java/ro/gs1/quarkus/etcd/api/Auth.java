package ro.gs1.quarkus.etcd.api;

import io.quarkus.grpc.MutinyService;
import io.smallrye.mutiny.Uni;

/**
 * Base interface for the Auth gRPC service definition.
 */
public interface Auth extends MutinyService {

	/**
	 * <pre>
	 * Enables authentication.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthEnableResponse}
	 */
	Uni<AuthEnableResponse> authEnable(AuthEnableRequest request);

	/**
	 * <pre>
	 * Disables authentication.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthDisableResponse}
	 */
	Uni<AuthDisableResponse> authDisable(AuthDisableRequest request);

	/**
	 * <pre>
	 * Authenticates a user.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthenticateResponse}
	 */
	Uni<AuthenticateResponse> authenticate(AuthenticateRequest request);

	/**
	 * <pre>
	 * Creates a new user in the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthUserAddResponse}
	 */
	Uni<AuthUserAddResponse> userAdd(AuthUserAddRequest request);

	/**
	 * <pre>
	 * Retrieves the user from the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthUserGetResponse}
	 */
	Uni<AuthUserGetResponse> userGet(AuthUserGetRequest request);

	/**
	 * <pre>
	 * Lists a set of users from the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthUserListResponse}
	 */
	Uni<AuthUserListResponse> userList(AuthUserListRequest request);

	/**
	 * <pre>
	 * Removes a user from the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthUserDeleteResponse}
	 */
	Uni<AuthUserDeleteResponse> userDelete(AuthUserDeleteRequest request);

	/**
	 * <pre>
	 * Updates a password for a user in the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthUserChangePasswordResponse}
	 */
	Uni<AuthUserChangePasswordResponse> userChangePassword(AuthUserChangePasswordRequest request);

	/**
	 * <pre>
	 * Grants a role to a user in the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthUserGrantRoleResponse}
	 */
	Uni<AuthUserGrantRoleResponse> userGrantRole(AuthUserGrantRoleRequest request);

	/**
	 * <pre>
	 * Revokes a role for a user in the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthUserRevokeRoleResponse}
	 */
	Uni<AuthUserRevokeRoleResponse> userRevokeRole(AuthUserRevokeRoleRequest request);

	/**
	 * <pre>
	 * Adds a new role in the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthRoleAddResponse}
	 */
	Uni<AuthRoleAddResponse> roleAdd(AuthRoleAddRequest request);

	/**
	 * <pre>
	 * Gets the detailed information of a role from the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthRoleGetResponse}
	 */
	Uni<AuthRoleGetResponse> roleGet(AuthRoleGetRequest request);

	/**
	 * <pre>
	 * Lists all roles from the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthRoleListResponse}
	 */
	Uni<AuthRoleListResponse> roleList(AuthRoleListRequest request);

	/**
	 * <pre>
	 * Deletes a role from the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthRoleDeleteResponse}
	 */
	Uni<AuthRoleDeleteResponse> roleDelete(AuthRoleDeleteRequest request);

	/**
	 * <pre>
	 * Grants a permission of a key or a range to a role in the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthRoleGrantPermissionResponse}
	 */
	Uni<AuthRoleGrantPermissionResponse> roleGrantPermission(AuthRoleGrantPermissionRequest request);

	/**
	 * <pre>
	 * Revokes a key or a range permission of a role from the auth store.
	 * </pre>
	 * <p>
	 * Returns a {@link AuthRoleRevokePermissionResponse}
	 */
	Uni<AuthRoleRevokePermissionResponse> roleRevokePermission(AuthRoleRevokePermissionRequest request);
}
