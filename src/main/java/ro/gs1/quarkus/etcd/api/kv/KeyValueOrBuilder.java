package ro.gs1.quarkus.etcd.api.kv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of a KeyValue message or its builder. Unset numeric fields read as 0, so lease 0
 * means no lease and version 0 matches a deleted key. An unset key or value reads as an empty
 * ByteString.
 */
public interface KeyValueOrBuilder extends
        // @@protoc_insertion_point(interface_extends:mvccpb.KeyValue)
        MessageOrBuilder {

    /**
     *
     * key is the key in bytes. An empty key is not allowed.
     * 
     *
     * <code>bytes key = 1;</code>
     * @return The key.
     */
    ByteString getKey();

    /**
     *
     * create_revision is the revision of last creation on this key.
     * 
     *
     * <code>int64 create_revision = 2;</code>
     * @return The createRevision.
     */
    long getCreateRevision();

    /**
     *
     * mod_revision is the revision of last modification on this key.
     * 
     *
     * <code>int64 mod_revision = 3;</code>
     * @return The modRevision.
     */
    long getModRevision();

    /**
     *
     * version is the version of the key. A deletion resets
     * the version to zero and any modification of the key
     * increases its version.
     * 
     *
     * <code>int64 version = 4;</code>
     * @return The version.
     */
    long getVersion();

    /**
     *
     * value is the value held by the key, in bytes.
     * 
     *
     * <code>bytes value = 5;</code>
     * @return The value.
     */
    ByteString getValue();

    /**
     *
     * lease is the ID of the lease that attached to key.
     * When the attached lease expires, the key will be deleted.
     * If lease is 0, then no lease is attached to the key.
     * 
     *
     * <code>int64 lease = 6;</code>
     * @return The lease.
     */
    long getLease();
}
