package ro.gs1.quarkus.etcd.api;

import io.grpc.Channel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ro.gs1.quarkus.etcd.api.KVTest.TIMEOUT;

@ExtendWith(EtcdExtension.class)
class MaintenanceClientTest {

    @Test
    void statusAlarmHashDefragmentSnapshotAndMoveLeader(Channel channel) {
        Maintenance maintenance = new MaintenanceClient("etcd", channel, (name, stub) -> stub);
        StatusResponse status = maintenance.status(StatusRequest.getDefaultInstance()).await().atMost(TIMEOUT);
        assertTrue(status.getVersion().startsWith("3.4."), status.getVersion());
        assertNotEquals(0, status.getLeader());

        AlarmResponse alarms = maintenance.alarm(AlarmRequest.newBuilder().setAction(AlarmRequest.AlarmAction.GET).build())
                .await().atMost(TIMEOUT);
        assertEquals(0, alarms.getAlarmsCount());
        assertNotEquals(0, maintenance.hash(HashRequest.getDefaultInstance()).await().atMost(TIMEOUT).getHash());
        assertNotEquals(0, maintenance.hashKV(HashKVRequest.getDefaultInstance()).await().atMost(TIMEOUT).getHash());
        maintenance.defragment(DefragmentRequest.getDefaultInstance()).await().atMost(TIMEOUT);

        List<SnapshotResponse> chunks = maintenance.snapshot(SnapshotRequest.getDefaultInstance())
                .collect().asList().await().atMost(TIMEOUT);
        assertFalse(chunks.isEmpty());
        chunks.forEach(chunk -> assertFalse(chunk.getBlob().isEmpty()));
        assertEquals(0, chunks.get(chunks.size() - 1).getRemainingBytes());

        StatusRuntimeException refused = assertThrows(StatusRuntimeException.class,
                () -> maintenance.moveLeader(MoveLeaderRequest.newBuilder().setTargetID(status.getLeader() + 1).build())
                        .await().atMost(TIMEOUT));
        assertEquals(Status.Code.FAILED_PRECONDITION, refused.getStatus().getCode());
    }
}
