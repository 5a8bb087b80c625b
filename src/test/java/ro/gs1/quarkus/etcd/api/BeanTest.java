package ro.gs1.quarkus.etcd.api;

import io.grpc.Channel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.smallrye.mutiny.Uni;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ro.gs1.quarkus.etcd.api.KVTest.TIMEOUT;

@ExtendWith(EtcdExtension.class)
class BeanTest {

    @Test
    void beansServeTheirClientsAsProxies(Channel etcd) throws IOException {
        try (LocalServer server = new LocalServer(
                new AuthBean(new AuthClient("etcd", etcd, (name, stub) -> stub)),
                new MaintenanceBean(new MaintenanceClient("etcd", etcd, (name, stub) -> stub)))) {
            Auth auth = new AuthClient("proxy", server.channel, (name, stub) -> stub);
            auth.userAdd(AuthUserAddRequest.newBuilder().setName("bob").setPassword("pw").build()).await().atMost(TIMEOUT);
            auth.userGrantRole(AuthUserGrantRoleRequest.newBuilder().setUser("bob").setRole("root").build())
                    .await().atMost(TIMEOUT);
            assertEquals(List.of("root"), auth.userGet(AuthUserGetRequest.newBuilder().setName("bob").build())
                    .await().atMost(TIMEOUT).getRolesList());
            StatusRuntimeException missing = assertThrows(StatusRuntimeException.class,
                    () -> auth.userGet(AuthUserGetRequest.newBuilder().setName("nobody").build()).await().atMost(TIMEOUT));
            assertEquals(Status.Code.FAILED_PRECONDITION, missing.getStatus().getCode());

            Maintenance maintenance = new MaintenanceClient("proxy", server.channel, (name, stub) -> stub);
            assertTrue(maintenance.status(StatusRequest.getDefaultInstance()).await().atMost(TIMEOUT)
                    .getVersion().startsWith("3.4."));
            List<SnapshotResponse> chunks = maintenance.snapshot(SnapshotRequest.getDefaultInstance())
                    .collect().asList().await().atMost(TIMEOUT);
            assertFalse(chunks.isEmpty());
            chunks.forEach(chunk -> assertFalse(chunk.getBlob().isEmpty()));
        }
    }

    @Test
    void unsupportedDelegateAnswersUnimplemented() throws IOException {
        Maintenance throwing = (Maintenance) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { Maintenance.class }, (proxy, method, args) -> {
                    if (method.getName().equals("hash")) {
                        return Uni.createFrom().failure(new UnsupportedOperationException("later"));
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        try (LocalServer server = new LocalServer(new MaintenanceBean(throwing))) {
            Maintenance client = new MaintenanceClient("proxy", server.channel, (name, stub) -> stub);
            assertEquals(Status.Code.UNIMPLEMENTED, code(() -> client.status(StatusRequest.getDefaultInstance())
                    .await().atMost(TIMEOUT)));
            assertEquals(Status.Code.UNIMPLEMENTED, code(() -> client.snapshot(SnapshotRequest.getDefaultInstance())
                    .collect().asList().await().atMost(TIMEOUT)));
            // only a throw while the delegate builds its Uni is mapped; a failing Uni is not
            assertEquals(Status.Code.UNKNOWN, code(() -> client.hash(HashRequest.getDefaultInstance())
                    .await().atMost(TIMEOUT)));
        }
    }

    static Status.Code code(Runnable call) {
        return assertThrows(StatusRuntimeException.class, call::run).getStatus().getCode();
    }
}
