package com.valberen.megafarmer;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
