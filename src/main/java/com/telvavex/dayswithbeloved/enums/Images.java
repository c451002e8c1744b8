/*
 * Names four image files in fixed declaration order.
 */
package com.telvavex.dayswithbeloved.enums;

public enum Images {

  P1("p1.jpg"),
  P2("p2.jpg"),
  BG("bg.jpg"),
  SS("screenshot.jpg");

  private String fileName;

  Images(String fileName) {
    this.fileName = fileName;
  }

  public String getFileName() {
    return fileName;
  }

  /**
   * Maps a position to the constant in declaration order, e.g. 2 gives BG. A negative or too-large
   * index, such as 4, gives null.
   */
  public static Images from(int index) {
    if (index >= 0 && index < values().length) {
      return values()[index];
    }
    return null;
  }

}
