/* The model of a list row: a name and a value. */
package models;

public final class ItemModel {
    public final String name;
    public final String value;

    public ItemModel(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
