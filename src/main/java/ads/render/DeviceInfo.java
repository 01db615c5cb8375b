package ads.render;

/** Facts about the device an ad web view runs on. */
public class DeviceInfo {
}
