// Stand-in for a minified library name: W.t_2 is androidx.compose.runtime.snapshots.SnapshotStateList.
package W

typealias t_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
