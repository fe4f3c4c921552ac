/* A list filled with a list of item binders (rows); = uicontracts.ChatListView. */
package controls;

import java.util.List;

public interface ChatListView<T> extends ui.ListInterface<List<T>> {
}
