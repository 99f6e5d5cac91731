// Stand-in for a minified library name: W.w_2 is androidx.compose.runtime.snapshots.SnapshotStateMap.
package W

typealias w_2<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
