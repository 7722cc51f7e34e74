/*
 * Acts both as a SocketFactory and as a Dns that wraps another Dns. As a factory it only hands out
 * unconnected FilteringSocket instances tied to this object; every overload that names a host or
 * address null-checks its arguments and then throws BlockedAddressException. As a Dns it returns
 * the delegate's addresses only when the list is non-empty and every entry passes
 * isPrivateOrLocal, and throws otherwise.
 */
package app.core;

import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;

import javax.net.SocketFactory;

public final class FilteringSocketFactory extends SocketFactory implements Dns {
   public final Dns delegate;

   public FilteringSocketFactory(Dns delegate) {
      this.delegate = delegate;
   }

   // Link-local, IPv4 private and shared (100.64/10) ranges, and IPv6 unique local addresses.
   public final boolean isPrivateOrLocal(InetAddress address) {
      byte[] bytes = address.getAddress();
      int first = bytes[0] & 255;
      int second = bytes[1] & 255;
      if (!address.isLinkLocalAddress()) {
         int length = bytes.length;
         if (length != 4 ? length != 16 || 252 > first || first >= 254
               : first != 10 && (first != 172 || 16 > second || second >= 32) && (first != 192 || second != 168)
               && (first != 100 || 64 > second || second >= 128)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final Socket createSocket() {
      Proxy proxy = Proxy.NO_PROXY;
      return new FilteringSocket(this);
   }

   @Override
   public final Socket createSocket(String host, int port) throws BlockedAddressException {
      host.getClass();
      throw new BlockedAddressException();
   }

   @Override
   public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws BlockedAddressException {
      host.getClass();
      localAddress.getClass();
      throw new BlockedAddressException();
   }

   @Override
   public final Socket createSocket(InetAddress address, int port) throws BlockedAddressException {
      address.getClass();
      throw new BlockedAddressException();
   }

   @Override
   public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws BlockedAddressException {
      address.getClass();
      localAddress.getClass();
      throw new BlockedAddressException();
   }

   // Resolves only when every returned address is local or private.
   @Override
   public final List resolveHost(String host) throws java.net.UnknownHostException {
      host.getClass();
      List addresses = this.delegate.resolveHost(host);
      check: {
         // An empty result is rejected as well.
         if (!addresses.isEmpty()) {
            if (!addresses.isEmpty()) {
               Iterator iterator = addresses.iterator();

               while(iterator.hasNext()) {
                  if (!this.isPrivateOrLocal((InetAddress)iterator.next())) {
                     break check;
                  }
               }
            }

            return addresses;
         }
      }

      throw new BlockedAddressException();
   }
}
