package ro.gs1.quarkus.etcd.api;

import io.grpc.BindableService;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.netty.NettyServerBuilder;
import io.quarkus.grpc.ExceptionHandler;
import io.quarkus.grpc.ExceptionHandlerProvider;
import io.quarkus.grpc.stubs.ServerCalls;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Serves the given services on a free loopback port, as the Quarkus gRPC server would in an
 * application, with a channel to them.
 */
public final class LocalServer implements AutoCloseable {

    static {
        // Inside Quarkus, ServerCalls takes the ExceptionHandlerProvider that turns a failure into
        // a gRPC status from the CDI container; here there is none, so hand it the default one.
        try {
            Field provider = ServerCalls.class.getDeclaredField("ehp");
            provider.setAccessible(true);
            provider.set(null, new ExceptionHandlerProvider() {
                @Override
                public <ReqT, RespT> ExceptionHandler<ReqT, RespT> createHandler(ServerCall.Listener<ReqT> listener,
                        ServerCall<ReqT, RespT> call, Metadata metadata) {
                    throw new UnsupportedOperationException("ServerCalls uses transform only");
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final ManagedChannel channel;
    private final Server server;

    public LocalServer(BindableService... services) throws IOException {
        NettyServerBuilder builder = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        for (BindableService service : services) {
            builder.addService(service);
        }
        server = builder.build().start();
        channel = ManagedChannelBuilder.forAddress(InetAddress.getLoopbackAddress().getHostAddress(), server.getPort())
                .usePlaintext().build();
    }

    @Override
    public void close() {
        channel.shutdownNow();
        server.shutdownNow();
    }
}
