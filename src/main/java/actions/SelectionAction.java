/* Event a list row sends to its controller when bound: which row (selection) and its holder (kind 14: a channel row). */
package actions;

import androidx.recyclerview.widget.RecyclerView;

import selection.ChannelSelection;

public final class SelectionAction {
    public final ChannelSelection selection;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public SelectionAction(ChannelSelection selection, RecyclerView.ViewHolder holder, int kind) {
        this.selection = selection;
        this.holder = holder;
        this.kind = kind;
    }
}
