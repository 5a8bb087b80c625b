/*
 * Holds the etcdserverpb.AuthDisableRequest message, which declares no fields, so its wire form,
 * size, equality and hash depend only on the unknown fields it carries. Messages are built through
 * the nested Builder, which reads input tag by tag and keeps every tag it meets as an unknown
 * field. PARSER drives that builder for all parseFrom and parseDelimitedFrom overloads and
 * attaches the partly built message to any parse error. The shared DEFAULT_INSTANCE is an empty
 * message and is the starting point for new builders.
 */
package ro.gs1.quarkus.etcd.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Protobuf type {@code etcdserverpb.AuthDisableRequest}
 */
public final class AuthDisableRequest extends
        GeneratedMessageV3 implements
        AuthDisableRequestOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use AuthDisableRequest.newBuilder() to construct.
  private AuthDisableRequest(GeneratedMessageV3.Builder<?> builder) {
    // Takes the builder's unknown fields over into the new message.
    super(builder);
  }
  /**
   * Used only for DEFAULT_INSTANCE and newInstance, giving a message with no unknown fields.
   */
  private AuthDisableRequest() {
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
          UnusedPrivateParameter unused) {
    return new AuthDisableRequest();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return Rpc.internal_static_etcdserverpb_AuthDisableRequest_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized fills the shared reflection table on first use, so
    // reflective access needs no separate setup call.
    return Rpc.internal_static_etcdserverpb_AuthDisableRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AuthDisableRequest.class, Builder.class);
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no required fields the check cannot fail, so the first call stores 1 and later calls
    // return true at once.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Only unknown fields are written, so a message without any produces zero bytes.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation; after that the cached value is returned.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // For an empty message this gives 0, matching the zero bytes writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of another type is handed to the superclass comparison instead of being rejected
    // here.
    if (!(obj instanceof AuthDisableRequest)) {
      return super.equals(obj);
    }
    AuthDisableRequest other = (AuthDisableRequest) obj;

    // Two instances are equal exactly when their unknown fields match, so every empty instance
    // equals DEFAULT_INSTANCE.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; a hash that comes out as 0 is simply recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor hash d and the unknown-field hash u: 29 * (19 * 41 + d) + u, that is 29
    // * (779 + d) + u, with int overflow wrapping.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static AuthDisableRequest parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AuthDisableRequest parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AuthDisableRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AuthDisableRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AuthDisableRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AuthDisableRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads use parseWithIOException so an IOException from the stream is rethrown as is
   * rather than wrapped in InvalidProtocolBufferException.
   */
  public static AuthDisableRequest parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AuthDisableRequest parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then that many bytes, so several messages can share one
   * stream; returns null if the stream is already at its end.
   */
  public static AuthDisableRequest parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static AuthDisableRequest parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AuthDisableRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AuthDisableRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder returns a fresh empty Builder without any merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AuthDisableRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Any other instance is copied by merging its unknown fields into a new builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code etcdserverpb.AuthDisableRequest}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      AuthDisableRequestOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Rpc.internal_static_etcdserverpb_AuthDisableRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Rpc.internal_static_etcdserverpb_AuthDisableRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AuthDisableRequest.class, Builder.class);
    }

    // Construct using ro.gs1.quarkus.etcd.api.AuthDisableRequest.newBuilder()
    private Builder() {
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
    }

    @Override
    public Builder clear() {
      super.clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Rpc.internal_static_etcdserverpb_AuthDisableRequest_descriptor;
    }

    @Override
    public AuthDisableRequest getDefaultInstanceForType() {
      return AuthDisableRequest.getDefaultInstance();
    }

    @Override
    public AuthDisableRequest build() {
      // isInitialized is always true for this message, so build never throws here and returns the
      // same result as buildPartial.
      AuthDisableRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AuthDisableRequest buildPartial() {
      AuthDisableRequest result = new AuthDisableRequest(this);
      onBuilt();
      return result;
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the typed merge; any other Message goes through the
      // reflective merge in the superclass.
      if (other instanceof AuthDisableRequest) {
        return mergeFrom((AuthDisableRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AuthDisableRequest other) {
      // Merging the empty default instance would change nothing, so it returns early without
      // calling onChanged.
      if (other == AuthDisableRequest.getDefaultInstance()) return this;
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front even though this message has no extensions to look
      // up.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop; every other tag is kept as an
          // unknown field.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException rethrows the underlying IOException when the protobuf exception only
        // wraps one, so callers see stream errors directly.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so fields merged before the error stay recorded as a
        // change on the builder.
        onChanged();
      } // finally
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  private static final AuthDisableRequest DEFAULT_INSTANCE;
  static {
    // Created in a static block so it exists before any newBuilder or parser call uses it.
    DEFAULT_INSTANCE = new AuthDisableRequest();
  }

  public static AuthDisableRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<AuthDisableRequest>
      PARSER = new AbstractParser<AuthDisableRequest>() {
    @Override
    public AuthDisableRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse uses a fresh builder, so PARSER keeps no state between calls and can be shared.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Every error path attaches buildPartial so callers can inspect what was read before the
        // failure; a plain IOException is wrapped because this method may only throw
        // InvalidProtocolBufferException.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the isInitialized check; the parser's parseFrom methods run that check
      // afterwards.
      return builder.buildPartial();
    }
  };

  public static Parser<AuthDisableRequest> parser() {
    return PARSER;
  }

  @Override
  public Parser<AuthDisableRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public AuthDisableRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
