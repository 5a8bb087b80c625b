package ro.gs1.quarkus.etcd.api;

import com.google.protobuf.ByteString;
import io.grpc.Channel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ro.gs1.quarkus.etcd.api.kv.KeyValue;

import java.time.Duration;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@ExtendWith(EtcdExtension.class)
class KVTest {

    static final Duration TIMEOUT = Duration.ofSeconds(10);

    static ByteString bytes(String text) {
        return ByteString.copyFromUtf8(text);
    }

    static PutRequest put(String key, String value) {
        return PutRequest.newBuilder().setKey(bytes(key)).setValue(bytes(value)).build();
    }

    @Test
    void putRangeDeleteTxnAndCompact(Channel channel) {
        MutinyKVGrpc.MutinyKVStub kv = MutinyKVGrpc.newMutinyStub(channel);
        kv.put(put("kv/a", "1")).await().atMost(TIMEOUT);
        kv.put(put("kv/b", "2")).await().atMost(TIMEOUT);
        long revision = kv.put(put("kv/c", "3")).await().atMost(TIMEOUT).getHeader().getRevision();

        RangeRequest prefix = RangeRequest.newBuilder().setKey(bytes("kv/")).setRangeEnd(bytes("kv0")).build();
        List<KeyValue> kvs = kv.range(prefix).await().atMost(TIMEOUT).getKvsList();
        assertEquals(List.of("kv/a=1", "kv/b=2", "kv/c=3"),
                kvs.stream().map(k -> k.getKey().toStringUtf8() + "=" + k.getValue().toStringUtf8()).toList());

        DeleteRangeResponse deleted = kv.deleteRange(DeleteRangeRequest.newBuilder().setKey(bytes("kv/b")).build())
                .await().atMost(TIMEOUT);
        assertEquals(1, deleted.getDeleted());
        assertEquals(2, kv.range(prefix).await().atMost(TIMEOUT).getKvsCount());

        TxnResponse holds = kv.txn(txnIfValue("kv/a", "1")).await().atMost(TIMEOUT);
        assertTrue(holds.getSucceeded());
        assertEquals("yes", kv.range(RangeRequest.newBuilder().setKey(bytes("kv/txn")).build())
                .await().atMost(TIMEOUT).getKvs(0).getValue().toStringUtf8());
        TxnResponse fails = kv.txn(txnIfValue("kv/a", "other")).await().atMost(TIMEOUT);
        assertFalse(fails.getSucceeded());
        assertEquals("no", kv.range(RangeRequest.newBuilder().setKey(bytes("kv/txn")).build())
                .await().atMost(TIMEOUT).getKvs(0).getValue().toStringUtf8());

        kv.compact(CompactionRequest.newBuilder().setRevision(revision).build()).await().atMost(TIMEOUT);
        StatusRuntimeException compacted = assertThrows(StatusRuntimeException.class,
                () -> kv.range(prefix.toBuilder().setRevision(revision - 1).build()).await().atMost(TIMEOUT));
        assertEquals(Status.Code.OUT_OF_RANGE, compacted.getStatus().getCode());
    }

    private static TxnRequest txnIfValue(String key, String value) {
        return TxnRequest.newBuilder()
                .addCompare(Compare.newBuilder().setKey(bytes(key)).setTarget(Compare.CompareTarget.VALUE)
                        .setResult(Compare.CompareResult.EQUAL).setValue(bytes(value)))
                .addSuccess(RequestOp.newBuilder().setRequestPut(put("kv/txn", "yes")))
                .addFailure(RequestOp.newBuilder().setRequestPut(put("kv/txn", "no")))
                .build();
    }
}
