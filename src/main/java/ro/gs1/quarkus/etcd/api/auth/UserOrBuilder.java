package ro.gs1.quarkus.etcd.api.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view of a User message or its builder. getRoles and getRolesBytes return the same
 * element as text or as raw bytes, with indexes from 0 to getRolesCount() minus one. name and
 * password are raw bytes, not strings.
 */
public interface UserOrBuilder extends
        // @@protoc_insertion_point(interface_extends:authpb.User)
        MessageOrBuilder {

    /**
     *
     * name is the name of the user
     * 
     *
     * <code>bytes name = 1;</code>
     * @return The name.
     */
    ByteString getName();

    /**
     *
     * password is the hashed password of the user
     * 
     *
     * <code>bytes password = 2;</code>
     * @return The password.
     */
    ByteString getPassword();

    /**
     * <code>repeated string roles = 3;</code>
     * @return A list containing the roles.
     */
    List<String>
    getRolesList();
    /**
     * <code>repeated string roles = 3;</code>
     * @return The count of roles.
     */
    int getRolesCount();
    /**
     * <code>repeated string roles = 3;</code>
     * @param index The index of the element to return.
     * @return The roles at the given index.
     */
    String getRoles(int index);
    /**
     * <code>repeated string roles = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the roles at the given index.
     */
    ByteString
    getRolesBytes(int index);
}
