/*
 * Read view shared by message and builder; it declares no field accessors.
 */
package ro.gs1.quarkus.etcd.api;

import com.google.protobuf.MessageOrBuilder;

public interface AuthDisableRequestOrBuilder extends
    MessageOrBuilder {
}
