// One row of a chat list: its view type (1 = outgoing, 0 = incoming) and its model, bound into the row's view.
package listitems;

import java.util.function.BiConsumer;

import binders.ItemBinder;

public final class ChatItem<V, M> implements ItemBinder<V, M> {
    public final int viewType;
    public final M model;
    public final BiConsumer<V, M> binder;

    public ChatItem(int viewType, M model, BiConsumer<V, M> binder) {
        this.viewType = viewType;
        this.model = model;
        this.binder = binder;
    }

    @Override
    public M getModel() {
        return model;
    }

    @Override
    public void bind(V view) {
        binder.accept(view, model);
    }
}
