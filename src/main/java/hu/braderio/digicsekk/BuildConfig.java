package hu.braderio.digicsekk;

public final class BuildConfig {
  public static final String APPLICATION_ID = "hu.braderio.digicsekk";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "gmsVersion_production";

  public static final String FLAVOR_client = "gms";

  public static final String FLAVOR_server = "version_production";

  public static final int VERSION_CODE = 190232;

  public static final String VERSION_NAME = "20.4.4";
}
