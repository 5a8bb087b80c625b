package ro.gs1.quarkus.etcd.api.kv;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of an Event message or its builder. getTypeValue returns the raw wire number even
 * when it names no known EventType, while getType maps such numbers to UNRECOGNIZED. Use hasKv and
 * hasPrevKv to tell an unset field from an empty one, because getKv and getPrevKv return a default
 * instance, never null, when the field is unset.
 */
public interface EventOrBuilder extends
        // @@protoc_insertion_point(interface_extends:mvccpb.Event)
        MessageOrBuilder {

    /**
     *
     * type is the kind of event. If type is a PUT, it indicates
     * new data has been stored to the key. If type is a DELETE,
     * it indicates the key was deleted.
     * 
     *
     * <code>.mvccpb.Event.EventType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     *
     * type is the kind of event. If type is a PUT, it indicates
     * new data has been stored to the key. If type is a DELETE,
     * it indicates the key was deleted.
     * 
     *
     * <code>.mvccpb.Event.EventType type = 1;</code>
     * @return The type.
     */
    Event.EventType getType();

    /**
     *
     * kv holds the KeyValue for the event.
     * A PUT event contains current kv pair.
     * A PUT event with kv.Version=1 indicates the creation of a key.
     * A DELETE/EXPIRE event contains the deleted key with
     * its modification revision set to the revision of deletion.
     * 
     *
     * <code>.mvccpb.KeyValue kv = 2;</code>
     * @return Whether the kv field is set.
     */
    boolean hasKv();
    /**
     *
     * kv holds the KeyValue for the event.
     * A PUT event contains current kv pair.
     * A PUT event with kv.Version=1 indicates the creation of a key.
     * A DELETE/EXPIRE event contains the deleted key with
     * its modification revision set to the revision of deletion.
     * 
     *
     * <code>.mvccpb.KeyValue kv = 2;</code>
     * @return The kv.
     */
    KeyValue getKv();
    /**
     *
     * kv holds the KeyValue for the event.
     * A PUT event contains current kv pair.
     * A PUT event with kv.Version=1 indicates the creation of a key.
     * A DELETE/EXPIRE event contains the deleted key with
     * its modification revision set to the revision of deletion.
     * 
     *
     * <code>.mvccpb.KeyValue kv = 2;</code>
     */
    KeyValueOrBuilder getKvOrBuilder();

    /**
     *
     * prev_kv holds the key-value pair before the event happens.
     * 
     *
     * <code>.mvccpb.KeyValue prev_kv = 3;</code>
     * @return Whether the prevKv field is set.
     */
    boolean hasPrevKv();
    /**
     *
     * prev_kv holds the key-value pair before the event happens.
     * 
     *
     * <code>.mvccpb.KeyValue prev_kv = 3;</code>
     * @return The prevKv.
     */
    KeyValue getPrevKv();
    /**
     *
     * prev_kv holds the key-value pair before the event happens.
     * 
     *
     * <code>.mvccpb.KeyValue prev_kv = 3;</code>
     */
    KeyValueOrBuilder getPrevKvOrBuilder();
}
