package timeselect;

import timeselect.MessageTextView;
import timeselect.GridInterface;

/** The grid of time cells; each cell has a title and a subtitle. */
public interface TimeGridInterface {
    GridInterface timeGrid();

    interface TimeGridItemInterface {
        MessageTextView title();

        MessageTextView subtitle();
    }
}
