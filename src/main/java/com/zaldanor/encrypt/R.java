package com.zaldanor.encrypt;

public final class R {
  private R() {
  }

  public static final class string {
    public static int app_name = 2131951714;

    private string() {
    }
  }
}
