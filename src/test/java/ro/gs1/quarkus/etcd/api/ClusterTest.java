package ro.gs1.quarkus.etcd.api;

import io.grpc.Channel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ro.gs1.quarkus.etcd.api.KVTest.TIMEOUT;

@ExtendWith(EtcdExtension.class)
class ClusterTest {

    @Test
    void listAddUpdateAndRemoveLearner(Channel channel) {
        MutinyClusterGrpc.MutinyClusterStub cluster = MutinyClusterGrpc.newMutinyStub(channel);
        List<Member> members = cluster.memberList(MemberListRequest.getDefaultInstance()).await().atMost(TIMEOUT)
                .getMembersList();
        assertEquals(1, members.size());
        assertEquals("test", members.get(0).getName());

        String peer = "http://127.0.0.1:" + EtcdExtension.freePort();
        MemberAddResponse added = cluster.memberAdd(MemberAddRequest.newBuilder().addPeerURLs(peer).setIsLearner(true).build())
                .await().atMost(TIMEOUT);
        Member learner = added.getMember();
        assertTrue(learner.getIsLearner());
        assertEquals(2, added.getMembersCount());

        String moved = "http://127.0.0.1:" + EtcdExtension.freePort();
        MemberUpdateResponse updated = cluster.memberUpdate(MemberUpdateRequest.newBuilder()
                .setID(learner.getID()).addPeerURLs(moved).build()).await().atMost(TIMEOUT);
        assertTrue(updated.getMembersList().stream()
                .anyMatch(m -> m.getID() == learner.getID() && m.getPeerURLsList().equals(List.of(moved))));

        MemberRemoveRequest remove = MemberRemoveRequest.newBuilder().setID(learner.getID()).build();
        assertEquals(1, cluster.memberRemove(remove).await().atMost(TIMEOUT).getMembersCount());
        StatusRuntimeException gone = assertThrows(StatusRuntimeException.class,
                () -> cluster.memberRemove(remove).await().atMost(TIMEOUT));
        assertEquals(Status.Code.NOT_FOUND, gone.getStatus().getCode());
    }
}
