/*
 * Contract for a labelled option picker that reports the selected option's index.
 */
package controls;

import java.util.List;
import java.util.function.Consumer;

/** A labelled choice among options. */
public interface SelectorView {
    void setOptions(List<String> options);

    void setLabel(String label);

    void setOnOptionSelected(Consumer<Integer> listener);
}
