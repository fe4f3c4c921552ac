package util;

/** The layout helper under this name (= utils.ActivityLayoutUtils). */
public final class ActivityLayoutUtils extends utils.ActivityLayoutUtils {}
