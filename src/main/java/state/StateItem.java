/* One part of the app's local state (store.AppStore.State.items). */
package state;

public interface StateItem {
}
