package com.sw.catchfr;

/**
 * The build's settings (what the Android build would generate).
 */
public final class BuildConfig {
  private BuildConfig() {
  }

  /**
   * The server of the API and of the app's web pages: the system property {@code catchfr.server}
   * if set, else the stand-in server on this machine.
   */
  public static final String BASE_URL = System.getProperty("catchfr.server", "http://127.0.0.1:8080/");

  /** The user agreement page. */
  public static final String URL_USER_PROXY = BASE_URL + "web/agreement.html";

  /** The privacy policy page. */
  public static final String URL_YINSI = BASE_URL + "web/privacy.html";
}
