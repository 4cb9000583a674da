// Stand-in for sdk.insert.io.collections.map.KeyedMap of the Insert.io SDK: a map whose keys (views) are held
// weakly, so watched views are not kept alive.
package sdk.insert.io.collections.map;

import java.util.WeakHashMap;

public class KeyedMap<K, V> extends WeakHashMap<K, V> {
}
