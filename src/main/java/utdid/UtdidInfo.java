package utdid;

/**
 * The device's utdid as NetworkHelper.getUtdid reads it.
 */
public final class UtdidInfo {
    public String value;
}
