/* A row of the channels list: its section and its position. */
package selection;

public final class ChannelSelection {
    public final int section;
    public final int position;

    public ChannelSelection(int section, int position) {
        this.section = section;
        this.position = position;
    }
}
