package model;

/** Kind of a location record. */
public enum RecordType {
    LOCATION
}
