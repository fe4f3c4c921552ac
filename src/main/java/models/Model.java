package models;

/** What a screen shows (type slot only). */
public interface Model {
}
