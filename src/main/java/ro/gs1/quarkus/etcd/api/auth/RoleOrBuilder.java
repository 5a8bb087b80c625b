package ro.gs1.quarkus.etcd.api.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view shared by a Role message and its builder, so code can read fields from either.
 * Index arguments run from 0 to getKeyPermissionCount() minus one. The OrBuilder accessors return
 * live builders when called on a builder, and messages otherwise.
 */
public interface RoleOrBuilder extends
        // @@protoc_insertion_point(interface_extends:authpb.Role)
        MessageOrBuilder {

    /**
     *
     * name is the name of the role
     * 
     *
     * <code>bytes name = 1;</code>
     * @return The name.
     */
    ByteString getName();

    /**
     *
     * keyPermission is a list of key permissions associated with the role.
     * 
     *
     * <code>repeated .authpb.Permission keyPermission = 2;</code>
     */
    List<Permission> getKeyPermissionList();
    /**
     *
     * keyPermission is a list of key permissions associated with the role.
     * 
     *
     * <code>repeated .authpb.Permission keyPermission = 2;</code>
     */
    Permission getKeyPermission(int index);
    /**
     *
     * keyPermission is a list of key permissions associated with the role.
     * 
     *
     * <code>repeated .authpb.Permission keyPermission = 2;</code>
     */
    int getKeyPermissionCount();
    /**
     *
     * keyPermission is a list of key permissions associated with the role.
     * 
     *
     * <code>repeated .authpb.Permission keyPermission = 2;</code>
     */
    List<? extends PermissionOrBuilder>
    getKeyPermissionOrBuilderList();
    /**
     *
     * keyPermission is a list of key permissions associated with the role.
     * 
     *
     * <code>repeated .authpb.Permission keyPermission = 2;</code>
     */
    PermissionOrBuilder getKeyPermissionOrBuilder(
            int index);
}
