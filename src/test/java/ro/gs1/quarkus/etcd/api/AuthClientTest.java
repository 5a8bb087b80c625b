package ro.gs1.quarkus.etcd.api;

import io.grpc.Channel;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.MetadataUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ro.gs1.quarkus.etcd.api.auth.Permission;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ro.gs1.quarkus.etcd.api.KVTest.TIMEOUT;
import static ro.gs1.quarkus.etcd.api.KVTest.bytes;

@ExtendWith(EtcdExtension.class)
class AuthClientTest {

    @Test
    void rolesUsersAndTokens(Channel channel) {
        Auth auth = new AuthClient("etcd", channel, (name, stub) -> stub);

        auth.roleAdd(AuthRoleAddRequest.newBuilder().setName("reader").build()).await().atMost(TIMEOUT);
        auth.roleAdd(AuthRoleAddRequest.newBuilder().setName("writer").build()).await().atMost(TIMEOUT);
        auth.roleGrantPermission(AuthRoleGrantPermissionRequest.newBuilder().setName("reader")
                .setPerm(Permission.newBuilder().setPermType(Permission.Type.READ).setKey(bytes("a")).setRangeEnd(bytes("b")))
                .build()).await().atMost(TIMEOUT);
        List<Permission> perms = auth.roleGet(AuthRoleGetRequest.newBuilder().setRole("reader").build())
                .await().atMost(TIMEOUT).getPermList();
        assertEquals(1, perms.size());
        assertEquals(Permission.Type.READ, perms.get(0).getPermType());
        auth.roleRevokePermission(AuthRoleRevokePermissionRequest.newBuilder().setRole("reader")
                .setKey(bytes("a")).setRangeEnd(bytes("b")).build()).await().atMost(TIMEOUT);
        assertEquals(0, auth.roleGet(AuthRoleGetRequest.newBuilder().setRole("reader").build())
                .await().atMost(TIMEOUT).getPermCount());
        assertTrue(auth.roleList(AuthRoleListRequest.getDefaultInstance()).await().atMost(TIMEOUT)
                .getRolesList().containsAll(List.of("reader", "writer")));
        auth.roleDelete(AuthRoleDeleteRequest.newBuilder().setRole("writer").build()).await().atMost(TIMEOUT);
        StatusRuntimeException noRole = assertThrows(StatusRuntimeException.class,
                () -> auth.roleGet(AuthRoleGetRequest.newBuilder().setRole("writer").build()).await().atMost(TIMEOUT));
        assertEquals(Status.Code.FAILED_PRECONDITION, noRole.getStatus().getCode());

        auth.userAdd(AuthUserAddRequest.newBuilder().setName("alice").setPassword("one").build()).await().atMost(TIMEOUT);
        auth.userGrantRole(AuthUserGrantRoleRequest.newBuilder().setUser("alice").setRole("reader").build())
                .await().atMost(TIMEOUT);
        assertEquals(List.of("reader"), auth.userGet(AuthUserGetRequest.newBuilder().setName("alice").build())
                .await().atMost(TIMEOUT).getRolesList());
        assertTrue(auth.userList(AuthUserListRequest.getDefaultInstance()).await().atMost(TIMEOUT)
                .getUsersList().contains("alice"));
        auth.userRevokeRole(AuthUserRevokeRoleRequest.newBuilder().setName("alice").setRole("reader").build())
                .await().atMost(TIMEOUT);
        assertEquals(0, auth.userGet(AuthUserGetRequest.newBuilder().setName("alice").build())
                .await().atMost(TIMEOUT).getRolesCount());
        auth.userChangePassword(AuthUserChangePasswordRequest.newBuilder().setName("alice").setPassword("two").build())
                .await().atMost(TIMEOUT);
        auth.userDelete(AuthUserDeleteRequest.newBuilder().setName("alice").build()).await().atMost(TIMEOUT);
        assertFalse(auth.userList(AuthUserListRequest.getDefaultInstance()).await().atMost(TIMEOUT)
                .getUsersList().contains("alice"));

        auth.userAdd(AuthUserAddRequest.newBuilder().setName("root").setPassword("secret").build()).await().atMost(TIMEOUT);
        auth.userGrantRole(AuthUserGrantRoleRequest.newBuilder().setUser("root").setRole("root").build())
                .await().atMost(TIMEOUT);
        auth.authEnable(AuthEnableRequest.getDefaultInstance()).await().atMost(TIMEOUT);
        String token = auth.authenticate(AuthenticateRequest.newBuilder().setName("root").setPassword("secret").build())
                .await().atMost(TIMEOUT).getToken();
        Metadata headers = new Metadata();
        headers.put(Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER), token);
        Auth root = new AuthClient("etcd", channel,
                (name, stub) -> stub.withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers)));
        try {
            assertTrue(root.userList(AuthUserListRequest.getDefaultInstance()).await().atMost(TIMEOUT)
                    .getUsersList().contains("root"));
            assertThrows(StatusRuntimeException.class,
                    () -> auth.userList(AuthUserListRequest.getDefaultInstance()).await().atMost(TIMEOUT));
            StatusRuntimeException wrong = assertThrows(StatusRuntimeException.class,
                    () -> auth.authenticate(AuthenticateRequest.newBuilder().setName("root").setPassword("wrong").build())
                            .await().atMost(TIMEOUT));
            assertEquals(Status.Code.INVALID_ARGUMENT, wrong.getStatus().getCode());
        } finally {
            root.authDisable(AuthDisableRequest.getDefaultInstance()).await().atMost(TIMEOUT);
        }
        auth.userList(AuthUserListRequest.getDefaultInstance()).await().atMost(TIMEOUT);
    }
}
