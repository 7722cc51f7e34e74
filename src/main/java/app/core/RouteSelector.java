/*
 * Holds proxy-route state for a connection address. The address constructor fixes the proxy list
 * once, and hasNextRoute reports whether proxies remain past index or failures are waiting.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class RouteSelector {
  public Object config;

  public Object callback;

  public Object proxies;

  public Object nextProxies;

  public final Object failures;

  public int index;

  public RouteSelector(ConnectAddress address, Holder2 holderCallback, ApiCall apiCall) {
    super();
    this.config = address;
    this.callback = holderCallback;
    EmptyList emptyList = EmptyList.INSTANCE;
    this.nextProxies = emptyList;
    this.proxies = emptyList;
    this.failures = new ArrayList();
    UrlInfo url = address.url;
    Proxy proxy = address.proxy;
    List list;
    // An explicit proxy on the address wins. A URI with no host gets only NO_PROXY, and otherwise
    // the address's ProxySelector decides, falling back to NO_PROXY when it returns null or an
    // empty list.
    if(proxy != null) {
      list = Equality.listOf(proxy);
    }
    else {
      URI uri = url.toUri();
      if(uri.getHost() == null) {
        list = ListUtils.listOf(new Proxy[]{Proxy.NO_PROXY});
      }
      else {
        List<Proxy> selected = address.proxySelector.select(uri);
        list = selected != null && !selected.isEmpty() ? ListUtils.toImmutableList(selected) : ListUtils.listOf(new Proxy[]{Proxy.NO_PROXY});
      }
    }
    this.proxies = list;
    this.index = 0;
  }

  public RouteSelector() {
    // This constructor stores arrays of 32 elements and growable lists in the same fields, so it
    // suits none of the List casts in hasNextRoute.
    this.config = new SlotItem[0x20];
    this.callback = new float[0x20];
    this.proxies = new byte[0x20];
    GrowableList empty = GrowableLists.EMPTY;
    this.nextProxies = new GrowableList();
    this.failures = new GrowableList();
  }

  /**
   * Expects proxies to be a List and failures an ArrayList, which is how the address constructor
   * stores them. For example, with 2 proxies, index 2 and no failures it returns false.
   */
  public boolean hasNextRoute() {
    return this.index < ((List)this.proxies).size() || !((ArrayList)this.failures).isEmpty();
  }
}
