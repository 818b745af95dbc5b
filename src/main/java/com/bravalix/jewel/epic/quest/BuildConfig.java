package com.bravalix.jewel.epic.quest;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
