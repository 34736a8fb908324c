package app.deviceinfo;

/**
 * Contract for two device identifiers and a background-running flag.
 */
public interface DeviceInfoProvider {
    String getAndroidId();

    String getSubscriberId();

    boolean isBackgroundRunning();
}
