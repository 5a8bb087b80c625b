/*
 * Holds the protobuf schema for the key-value and event messages. A static initializer builds it
 * once from serialized descriptor data, then derives a descriptor and field accessor table for
 * each message type. These are package-private so classes in this package can reach them, and
 * getDescriptor exposes the whole file schema.
 */
package ro.gs1.quarkus.etcd.api.kv;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class Kv {
    private Kv() {}

    /**
     * Empty, so nothing is registered through either overload.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the Lite overload; without it this call would resolve to itself and
        // recurse without end.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_mvccpb_KeyValue_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_mvccpb_KeyValue_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_mvccpb_Event_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_mvccpb_Event_fieldAccessorTable;

    static {
        java.lang.String[] descriptorData = {
                "\n\010kv.proto\022\006mvccpb\"u\n\010KeyValue\022\013\n\003key\030" +
                        "\001 \001(\014\022\027\n\017create_revision\030\002 \001(\003\022\024\n\014mod_" +
                        "revision\030\003 \001(\003\022\017\n\007version\030\004 \001(\003\022\r\n\005valu" +
                        "e\030\005 \001(\014\022\r\n\005lease\030\006 \001(\003\"\221\001\n\005Event\022%\n\004ty" +
                        "pe\030\001 \001(\0162\027.mvccpb.Event.EventType\022\034\n\002kv" +
                        "\030\002 \001(\0132\020.mvccpb.KeyValue\022!\n\007prev_kv\030\003 \001" +
                        "(\0132\020.mvccpb.KeyValue\" \n\tEventType\022\007\n\003PU" +
                        "T\020\000\022\n\n\006DELETE\020\001B\036\n\032ro.gs1.quarkus.etcd." +
                        "api.kvP\001b\006proto3"
        };
        // Built first, with an empty dependency array, because every later step in this block
        // reads it through getDescriptor().
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        });
        // Message types are indexed by their order in the serialized data, so indexes 0 and 1 must
        // stay in step with it.
        internal_static_mvccpb_KeyValue_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // These are the fields' camel-case accessor names, and they must follow the fields' order
        // in the message descriptor.
        internal_static_mvccpb_KeyValue_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_mvccpb_KeyValue_descriptor,
                new java.lang.String[] { "Key", "CreateRevision", "ModRevision", "Version", "Value", "Lease", });
        internal_static_mvccpb_Event_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_mvccpb_Event_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_mvccpb_Event_descriptor,
                new java.lang.String[] { "Type", "Kv", "PrevKv", });
    }

}
