package ro.gs1.quarkus.etcd.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read accessors shared by LeaseTimeToLiveResponse and its builder, so code can read either one
 * without building a message first.
 */
public interface LeaseTimeToLiveResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:etcdserverpb.LeaseTimeToLiveResponse)
    MessageOrBuilder {

  /**
   * @return Whether the header field is set.
   */
  boolean hasHeader();
  /**
   * @return The header.
   */
  ResponseHeader getHeader();
  /**
   * Works like getHeader, but when called on a builder it may return the header's builder rather
   * than a built message.
   */
  ResponseHeaderOrBuilder getHeaderOrBuilder();

  /**
   * @return The lease identifier.
   */
  long getID();

  /**
   * @return The remaining TTL of the lease.
   */
  long getTTL();

  /**
   * @return The granted TTL of the lease.
   */
  long getGrantedTTL();

  /**
   * @return A list containing the keys attached to this lease.
   */
  List<ByteString> getKeysList();
  /**
   * @return The count of keys.
   */
  int getKeysCount();
  /**
   * @param index The index of the element to return.
   * @return The keys at the given index.
   */
  ByteString getKeys(int index);
}
