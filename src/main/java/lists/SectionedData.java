package lists;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Rows of a sectioned list: headers (holders of type H) and items (holders of type I), each of an enum view type VT. */
public final class SectionedData<H, I, VT extends Enum<VT>> {
    public static final class Row {
        public final Enum<?> type;
        public final String id;
        public final boolean header;
        public final Consumer<Object> binder;
        public final Runnable click;

        @SuppressWarnings("unchecked")
        Row(Enum<?> type, String id, boolean header, Consumer<?> binder, Runnable click) {
            this.type = type;
            this.id = id;
            this.header = header;
            this.binder = (Consumer<Object>) binder;
            this.click = click;
        }
    }

    public final List<Row> rows = new ArrayList<>();
    /** When true, the header of the topmost visible row stays pinned at the top of the list. */
    public boolean stickyHeaders;

    public SectionedData<H, I, VT> sticky() {
        stickyHeaders = true;
        return this;
    }

    public SectionedData<H, I, VT> addHeader(VT type, String id, Consumer<H> binder) {
        rows.add(new Row(type, id, true, binder, null));
        return this;
    }

    public SectionedData<H, I, VT> addItem(VT type, String id, Consumer<I> binder) {
        return addItem(type, id, binder, null);
    }

    public SectionedData<H, I, VT> addItem(VT type, String id, Consumer<I> binder, Runnable click) {
        rows.add(new Row(type, id, false, binder, click));
        return this;
    }

    public int size() {
        return rows.size();
    }

    /** Position of the header row that the row at position belongs to, or -1. */
    public int headerPositionFor(int position) {
        for (int i = Math.min(position, rows.size() - 1); i >= 0; i--) {
            if (rows.get(i).header) {
                return i;
            }
        }
        return -1;
    }

    public int positionOf(String id) {
        for (int i = 0; i < rows.size(); i++) {
            if (id != null && id.equals(rows.get(i).id)) {
                return i;
            }
        }
        return -1;
    }
}
