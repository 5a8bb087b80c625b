/*
 * Checks that LockBean, served by a LocalServer in front of a LockClient bound to etcd, acts as a
 * lock proxy. A second LockClient that talks only to that server takes and releases a lock. A
 * failing request sent through the proxy yields the same status code and description as the same
 * request sent to etcd directly. The try-with-resources closes the server when the test ends.
 */
package ro.gs1.quarkus.etcd.api.lock;

import com.google.protobuf.ByteString;
import io.grpc.Channel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ro.gs1.quarkus.etcd.api.EtcdExtension;
import ro.gs1.quarkus.etcd.api.LocalServer;

import java.io.IOException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ro.gs1.quarkus.etcd.api.lock.LockClientTest.TIMEOUT;
import static ro.gs1.quarkus.etcd.api.lock.LockClientTest.lease;

@ExtendWith(EtcdExtension.class)
class LockBeanTest {

    @Test
    void beanServesLockClientAsProxy(Channel etcd) throws IOException {
        // Each third argument returns the stub it is given, unchanged.
        try (LocalServer server = new LocalServer(new LockBean(new LockClient("etcd", etcd, (name, stub) -> stub)))) {
            Lock locks = new LockClient("proxy", server.channel, (name, stub) -> stub);
            // The lease is granted on the etcd channel, since the local server is given only the
            // lock bean.
            ByteString key = locks.lock(LockRequest.newBuilder().setName(ByteString.copyFromUtf8("proxied"))
                    .setLease(lease(etcd)).build()).await().atMost(TIMEOUT).getKey();
            // etcd returns the held key as the requested name followed by a slash and a suffix.
            assertTrue(key.toStringUtf8().startsWith("proxied/"));
            locks.unlock(UnlockRequest.newBuilder().setKey(key).build()).await().atMost(TIMEOUT);

            // an error of etcd's reaches the caller as etcd gave it
            LockRequest noLease = LockRequest.newBuilder().setName(ByteString.copyFromUtf8("proxied")).setLease(12345).build();
            Status direct = assertThrows(StatusRuntimeException.class,
                    () -> new LockClient("etcd", etcd, (name, stub) -> stub).lock(noLease).await().atMost(TIMEOUT)).getStatus();
            Status proxied = assertThrows(StatusRuntimeException.class,
                    () -> locks.lock(noLease).await().atMost(TIMEOUT)).getStatus();
            // Both code and description must match, so the bean may not rewrite or wrap etcd's
            // error.
            assertEquals(direct.getCode(), proxied.getCode());
            assertEquals(direct.getDescription(), proxied.getDescription());
        }
    }
}
